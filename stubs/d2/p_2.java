// Stand-in for the ad SDK's initialisation: with no ad server, it hands the listener a status at
// once, on the main thread after the call returns.
package d2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j2.b_2;

public class p_2 {

    public interface Listener {
        void a(b_2 status);
    }

    public static void a(Context context, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
