// Stand-in for the Unity Ads SDK's banner view: no ad server is here, so load() draws nothing;
// the view takes its banner size.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {

    final String placementId;
    final UnityBannerSize size;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    /**
     * Unlike the SDK's load, this requests no ad.
     */
    public void load() {
    }

    /** Takes the banner's size on the screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
    }
}
