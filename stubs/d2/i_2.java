// Stand-in for the ad SDK's banner view that apps create: see k_2.
package d2;

import android.content.Context;

public class i_2 extends k_2 {

    public i_2(Context context) {
        super(context);
    }
}
