// Stand-in for the ad SDK's banner sizes, in dp.
package d2;

import android.content.Context;

public class g_2 {

    /** The standard 320x50 banner. */
    public static final g_2 m = new g_2(320, 50);

    final int width;
    final int height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as the given width in dp. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, 50);
    }
}
