// Stand-in for the Google Mobile Ads SDK's banner listener.
package com.google.android.gms.ads;

/**
 * Only failure is heard here; the SDK's class also has onAdLoaded.
 */
public abstract class AdListener {

    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
