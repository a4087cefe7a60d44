// Stand-in for the ad SDK's banner view: no ad server is here, so every load reports a failure
// to the listener on the main thread after the call returns, and nothing is drawn.
package d2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class k_2 extends FrameLayout {

    private c_2 listener;
    private g_2 adSize;
    private String adUnitId;

    public k_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request: with no ad server, the listener hears of the failure. */
    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.g(new m_2("No ad server for " + adUnitId));
            }
        });
    }

    /** Destroys the banner. */
    public void a() {
        removeAllViews();
    }

    /** Pauses the banner. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }
}
