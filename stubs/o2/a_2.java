// Stand-in for the ad SDK's interstitial: no ad server is here, so every load reports a failure
// to its callback on the main thread after the call returns, and no interstitial is ever made.
package o2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d2.f_2;
import d2.m_2;

public abstract class a_2 {

    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new m_2("No ad server for " + adUnitId)));
    }

    /** Shows the interstitial over the activity. */
    public abstract void d(Activity activity);
}
