package bradetia.sans_addon_mcpe;

import com.unity3d.ads.IUnityAdsListener;

/**
 * Listens to the Unity video placements' state. Like the activities' other Unity callbacks, it
 * does nothing.
 */
public class UnityAdsEventListener implements IUnityAdsListener {

    /**
     * Left empty: a ready placement triggers nothing.
     */
    @Override
    public void onUnityAdsReady(String placementId) {
    }
}
