// Stand-in for the Google Mobile Ads SDK's interstitial: no ad server is here, so every load
// reports a failure to its callback on the main thread after the call returns, and no interstitial
// is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError("No ad server for " + adUnitId)));
    }

    /** Shows the interstitial over the activity. */
    public abstract void show(Activity activity);
}
