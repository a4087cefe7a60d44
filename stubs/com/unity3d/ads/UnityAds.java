// Stand-in for the Unity Ads SDK: no ad server is here, so initialisation reports a failure to
// its listener on the main thread after the call returns, and no video is ever ready.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    public enum UnityAdsInitializationError { NO_SERVER }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public enum UnityAdsShowError { NOT_READY }

    /**
     * Unlike the SDK, this ignores context and testMode.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationFailed(
                UnityAdsInitializationError.NO_SERVER, "No ad server for " + gameId));
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No video is ready");
    }

    /** Registers a listener for the videos' state: none is ever ready, so it is never called. */
    public static void addListener(IUnityAdsListener listener) {
    }

    /** Unregisters a listener that addListener registered. */
    public static void removeListener(IUnityAdsListener listener) {
    }
}
