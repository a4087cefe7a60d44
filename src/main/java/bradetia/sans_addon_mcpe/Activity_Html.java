package bradetia.sans_addon_mcpe;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.Objects;

/**
 * Shows one item's html_file page and passes that item's fields on to Activity_Install.
 */
public class Activity_Html extends AppCompatActivity implements IUnityAdsInitializationListener {

    private FrameLayout adContainer;
    private AdView adView;

    private final Activity_Html activity = this;

    private InterstitialAd interstitialAd;

    /**
     * The load runs asynchronously. The callback sets the field: the ad on success, null on
     * failure. openInstallationGuide clears it once the ad is shown.
     */
    private void loadInterstitialAd() {

        InterstitialAd.load(
                this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

    }

    final Boolean testMode = false;
    BannerView unityBannerView;

    private final String videoPlacement = "video";
    private final IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowClick(String placementId) {
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        }

        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
        }
    };


    private final UnityAdsEventListener unityAdsEventListener = new UnityAdsEventListener();

    private void addUnityListener(){

        // Removed again in onDestroy.
        UnityAds.addListener(unityAdsEventListener);

    }

    /**
     * Same sizing as in Activity_Home. Example: a 1080 px container at density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Shows the interstitial if one has loaded, otherwise the Unity video placement if it is
     * ready. The install screen is started in every case, including when no ad is shown.
     */
    private void openInstallationGuide(final String title, final String icone, final String description, final String file_url, final String extension, View v){

        Intent intent = new Intent(Activity_Html.this, Activity_Install.class);
        intent.putExtra("judule", title);
        intent.putExtra("icone", icone);
        intent.putExtra("deskripsine", description);
        intent.putExtra("file_url", file_url);
        intent.putExtra("extension", extension);
        if (interstitialAd!=null){
            interstitialAd.show(activity);
            // An interstitial shows once: drop it and load the next one.
            interstitialAd = null;
            loadInterstitialAd();
        } else {
            if (UnityAds.isReady(videoPlacement)){
                UnityAds.show(this, videoPlacement, new UnityAdsShowOptions(), showListener);
            }
        }
        startActivity(intent);

    }

    /**
     * Posted from onCreate so the container's width is known. If the load fails, a 320x50 Unity
     * banner is shown in R.id.unityBanner instead.
     */
    private void getBannerAd(){
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");//設定廣告代碼

        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // Fall back to a Unity banner when the ad fails to load
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adView.setVisibility(View.GONE);
                unityBannerView = new BannerView(activity, "banner", new UnityBannerSize(320,50));
                LinearLayout unityBanner = findViewById(R.id.unityBanner);
                unityBanner.setVisibility(View.VISIBLE);
                unityBanner.removeAllViews();
                unityBanner.addView(unityBannerView);
                unityBannerView.load();
            }
        });
    }

    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);

        MobileAds.initialize(this, Activity_Html::onMobileAdsInitialized);
        //Unity Initialize
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", testMode, activity);

        adContainer = findViewById(R.id.ad_view_container);

        // Step 1 - Create an AdView and set the ad unit ID on it.
        // Since AdView subclasses ViewGroup we simply create on and get a reference when its created,
        // then add it to the re-usable layout.
        // We do need to wait until the ad view's parent has been measured and laid out before we
        // add the ad view to the recycled layout.
        adContainer.post(this::getBannerAd);

        // The field is checked right after the load starts, before the load callback sets it, so
        // this decides on the state at that moment.
        loadInterstitialAd();
        if (interstitialAd==null){
            addUnityListener();
        }

        // Every extra comes from the bundle Activity_Home builds on a tap. requireNonNull throws
        // if the activity is started without extras.
        Bundle bundle = getIntent().getExtras();

        Objects.requireNonNull(bundle);
        String html_file = bundle.getString("html_file");
        String title = bundle.getString("judule");
        String icone = bundle.getString("icone");
        String description = bundle.getString("deskripsine");
        String file_url = bundle.getString("file_url");
        String extension = bundle.getString("extension");

        WebView wv = findViewById(R.id.webView1);

        // html_file is loaded as a URL exactly as received.
        wv.loadUrl(html_file);

        Button gotoinstall = findViewById(R.id.toInstallationGuide);

        gotoinstall.setOnClickListener(v -> openInstallationGuide(title, icone, description, file_url, extension, v));

    }

    @Override
    protected void onDestroy() {
        // The banner is created in a posted runnable, so it can still be null here.
        if (adView != null) {
            adView.destroy();
        }
        UnityAds.removeListener(unityAdsEventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    private static void onMobileAdsInitialized(InitializationStatus status) {
    }
}
