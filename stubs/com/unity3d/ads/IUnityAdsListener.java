// Stand-in for the Unity Ads SDK's listener for the videos' state.
package com.unity3d.ads;

/**
 * Only readiness here; the SDK's interface also has start, finish, error.
 */
public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);
}
