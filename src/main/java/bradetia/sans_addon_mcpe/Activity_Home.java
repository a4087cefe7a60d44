/*
 * Shows a list of add-on cards and opens a detail screen for the one tapped. A launch with no
 * extras reads the bundled JSON asset and gets the navigation drawer; a launch carrying a
 * searchKEY extra posts to a search address and gets only an up arrow. Submitting the search box
 * starts a new instance of this same activity with that extra. onCreate builds searchUrl, then
 * loadData runs a background task whose result goes to onDataLoaded, and parseItems fills the
 * adapter cards plus six parallel lists that the touch listener reads by position. A Google
 * adaptive banner is added after layout, with a Unity banner as fallback.
 */
package bradetia.sans_addon_mcpe;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.material.navigation.NavigationView;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Home extends AppCompatActivity implements IUnityAdsInitializationListener {

    private RecyclerView recyclerView;
    private FrameLayout adContainer;
    private SearchView searchView;
    /**
     * Lets the anonymous listeners and the local task class reach the activity, since inside them
     * this names the inner object.
     */
    private final Activity_Home activity = this;

    /**
     * Static, so every instance shares it; onCreate sets it only when extras are present, before
     * its own loadData, and the background task reads it.
     */
    private static String searchUrl;

    /**
     * Both are written by the touch listener on each intercepted tap and then used as the index
     * into the parallel lists.
     */
    private View clickedView;
    private int clickedPosition;

    private ActionBarDrawerToggle drawerToggle;
    private DrawerLayout drawer;
    private Toolbar toolbar;

    /**
     * Builds a new dialog, with its own freshly loaded banner, on every call. EXIT runs exitApp
     * and RATE APP runs openRateApp; it is used by back press and by the drawer's exit item.
     */
    private AlertDialog buildExitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(0, 20 ,0 ,10);
        BaseAdView bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.BANNER);

        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        layout.addView(bannerAd);
        builder.setView(layout);
        builder.setPositiveButton("EXIT", (dialog, which) -> exitApp(dialog,which))
                .setNegativeButton("RATE APP", (dialog, which) -> openRateApp(dialog,which));
        return builder.create();

    }

    /**
     * Static and shared by all instances; showProgressDialog creates it only while it is null, and
     * dismissProgressDialog sets it back to null.
     */
    private static ProgressDialog progressDialog;

    @SuppressLint("StaticFieldLeak")
    private void loadData() {

        // Local task: onPreExecute and onPostExecute run on the main thread around doInBackground,
        // so the dialog opens before the read and closes in onDataLoaded.
        final class LoadDataTask extends AsyncTask<Void, Void, String> {

            protected void onPreExecute(){
                showProgressDialog(Activity_Home.this);
            }

            @Override
            protected String doInBackground(Void... params) {
                String result = null;
                // Same test as onCreate, so searchUrl has already been built whenever this branch
                // reads it.
                if (getIntent().getExtras() != null) {
                    // The map stays empty: the query travels in the address, and the POST carries
                    // no parameters.
                    HashMap<String, String> hashMap = new HashMap<>();
                    try {
                        HttpPostRequest httpPostRequest = new HttpPostRequest(searchUrl);
                        result = httpPostRequest.open().addParameters(hashMap).readResponse();
                    } catch (Exception e) {
                        // The exception message becomes the result and is handed to onDataLoaded
                        // like a normal response, where it fails JSON parsing and ends in the
                        // toast branch.
                        result = e.getMessage();
                    }
                } else {
                    try {
                        InputStream is = activity.getAssets().open("sans_addon_mcpe.json");
                        // The buffer is sized from available() and filled by a single read before
                        // the bytes are decoded as UTF-8.
                        int size = is.available();
                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();
                        result = new String(buffer, StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        result = e.getMessage();
                    }
                }
                return result;

            }

            protected void onPostExecute(String result) {
                onDataLoaded(result);

            }

        }

        new LoadDataTask().execute();

    }

    private AdView adView;

    /**
     * Converts the container width from pixels to dp for the adaptive size. Example: 1080 px wide
     * at density 2.75 gives (int) 392.7, so a 392 dp wide banner.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 until the container has been laid out, which is why onCreate posts getBannerAd
        // instead of calling it.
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
     * Parallel lists: entry i in each belongs to card i in the adapter, so the touch listener can
     * index all six with one adapter position.
     */
    private ArrayList<String> titles;
    private ArrayList<String> extensions;
    private ArrayList<String> fileUrls;
    private ArrayList<String> htmlFiles;
    private ArrayList<String> descriptions;
    private ArrayList<String> icons;

    /**
     * Returns the value under num as text, or No data when the response is not a JSON object or
     * has no num key; onDataLoaded shows it in a toast.
     */
    private String getNumber(String response){
        JSONObject jsonObject;

        String number = "No data";

        try {

            jsonObject = new JSONObject(response);
            number = jsonObject.getString("num");

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return number;

    }

    /**
     * Builds cards only when info equals success, reading the result array in order. A missing key
     * throws JSONException, which ends the loop and returns the cards gathered so far; a missing
     * info key returns an empty list.
     */
    private ArrayList<SettingsCard> parseItems(String jsonResponse) {

        ArrayList<SettingsCard> arrayList = new ArrayList<>();

        JSONObject jsonObject;

        try {

            jsonObject = new JSONObject(jsonResponse);

            if (jsonObject.getString("info").equals("success")) {

                JSONArray jsonArray = jsonObject.getJSONArray("result");

                for (int i = 0; i < jsonArray.length(); i++) {

                    SettingsCard setting = new SettingsCard();

                    JSONObject object = jsonArray.getJSONObject(i);

                    setting.setTitle(object.getString("judule"));
                    setting.setType(object.getString("typeMCPE"));
                    setting.setIcon(object.getString("icone"));

                    // Appended in the same order as arrayList, keeping list positions aligned with
                    // adapter positions.
                    titles.add(object.getString("judule"));
                    extensions.add(object.getString("extension"));
                    fileUrls.add(object.getString("file_url"));
                    htmlFiles.add(object.getString("html_file"));
                    descriptions.add(object.getString("deskripsine"));
                    icons.add(object.getString("icone"));

                    arrayList.add(setting);
                }

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return arrayList;

    }

    /**
     * Returns true only when the response parses and info equals success, since optString gives an
     * empty string for a missing key. As a side effect it reveals the no-result text.
     */
    private boolean checkSearchResult(String jsonResponse) {

        JSONObject jsonObject;

        try {

            jsonObject = new JSONObject(jsonResponse);

            // Plain substring test on the raw text, reached only after the JSON constructor
            // succeeded: {"num":0,...} matches, while {"num": 0} with a space does not.
            if (jsonResponse.contains("\"num\":0")) {
                TextView textView = findViewById(R.id.noresult);
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.result_not_found);

            }

            if (jsonObject.optString("info").equals("success")) {

                return true;

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return false;

    }

    /**
     * Passed to UnityAds.initialize in onCreate.
     */
    final Boolean testMode = false;
    BannerView unityBannerView;

    /**
     * Tries the market: scheme first; when no installed app can handle it, startActivity throws
     * ActivityNotFoundException and the web store page opens instead.
     */
    private void openRateApp(DialogInterface dialog, int id) {

        try {

            Intent i = new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + getPackageName()));
            startActivity(i);

        } catch (ActivityNotFoundException e) {

            Intent i = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + getPackageName()));

            startActivity(i);

        }

    }

    /**
     * Run through adContainer.post so getAdSize sees the laid-out width. removeAllViews keeps a
     * single AdView in the container even if this runs again.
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
                // On failure the Google view is hidden and a fixed 320 by 50 Unity banner is
                // loaded into the unityBanner layout, which is made visible.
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

    /**
     * The progress dialog is dismissed on every result. The adapter and layout manager are set
     * on each successful load.
     */
    private void onDataLoaded(String result){

        dismissProgressDialog();

        // On failure the toast shows getNumber of the same text; for a result that is not JSON
        // that is No data.
        if (checkSearchResult(result)) {

            //再次parsing json
            ArrayList<SettingsCard> arrayList = parseItems(result);

            SettingsCardAdapter settingsCardAdapter = new SettingsCardAdapter(Activity_Home.this, arrayList);

            recyclerView.setAdapter(settingsCardAdapter);

            // Adapter and layout manager are replaced together on every successful load.
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));

        } else {

            Toast.makeText(Activity_Home.this, getNumber(result), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * The static reference is cleared whether or not the dialog was showing, so the next
     * showProgressDialog builds a new one on the activity that asks for it.
     */
    private static void dismissProgressDialog(){
        try {

            if (progressDialog != null) {

                if (progressDialog.isShowing()) {

                    progressDialog.dismiss();

                }

                progressDialog = null;

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Asks only when the system reports no rationale to show; otherwise no request is made. The
     * request code is 1, and the result callback only passes it to super.
     */
    private void requestStoragePermission(){
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat
                    .requestPermissions(
                            this,
                            new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                            1);
        }
    }

    /**
     * Reuses the shared dialog if one exists and re-shows it if hidden, so a second call while
     * loading opens no second dialog. Cancelable, so the user can dismiss it before loading ends.
     */
    private static void showProgressDialog(Context localContext){
        try{

            if (progressDialog==null){

                progressDialog = ProgressDialog.show(localContext, "Loading...", "Please Wait...");
                progressDialog.setCancelable(true);

            }

            if (!progressDialog.isShowing()){
                progressDialog.show();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This activity is the listener handed to UnityAds.initialize; both callbacks take no action.
     */
    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }

    /**
     * An instance opened with a searchKEY simply finishes, returning to the screen below; any
     * other instance shows the exit dialog. super is never called, so back never closes the list
     * directly.
     */
    @Override
    public void onBackPressed(){
        if (getIntent().getExtras()!=null){
            if (getIntent().getExtras().getString("searchKEY") == null ){
                buildExitDialog().show();
            } else {
                finish();
            }
        }else {
            buildExitDialog().show();
        }

    }

    /**
     * Forwards the new configuration to the drawer toggle so its indicator follows it.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        /*allow permissions if required*/
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasStoragePermission())
                requestStoragePermission();
        }

        // Both ad SDKs are started before any banner is requested by the posted getBannerAd.
        MobileAds.initialize(this, Activity_Home::onMobileAdsInitialized);
        //Unity Initialize
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", testMode, activity);

        adContainer = findViewById(R.id.ad_view_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        // Since AdView subclasses ViewGroup we simply create on and get a reference when its created,
        // then add it to the re-usable layout.
        // We do need to wait until the ad view's parent has been measured and laid out before we
        // add the ad view to the recycled layout.
        adContainer.post(this::getBannerAd);

        // Extras present means a search-results screen: toolbar with an up arrow and no drawer.
        // Otherwise the drawer, its toggle and the navigation listener are wired.
        if (getIntent().getExtras()!=null){

            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            ActionBar ab = getSupportActionBar();
            Objects.requireNonNull(ab).setDisplayHomeAsUpEnabled(true);

        }else {

            toolbar = findViewById(R.id.toolbar);

            setSupportActionBar(toolbar);
            ActionBar actionbar = getSupportActionBar();
            Objects.requireNonNull(actionbar).setDisplayHomeAsUpEnabled(true);

            //nav drawer
            drawer = findViewById(R.id.drawer_layout);

            // createDrawerToggle reads the drawer and toolbar fields, so both must be assigned
            // before this call.
            drawerToggle = createDrawerToggle();

            NavigationView nvDrawer = findViewById(R.id.nvView);
            setupDrawerContent(nvDrawer);

            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerToggle.syncState();

            drawer.addDrawerListener(drawerToggle);

        }

        // Created here so parseItems has lists to append to when the task finishes.
        titles = new ArrayList<>();
        extensions = new ArrayList<>();
        fileUrls = new ArrayList<>();
        htmlFiles = new ArrayList<>();
        descriptions = new ArrayList<>();
        icons = new ArrayList<>();

        recyclerView = findViewById(R.id.recycler);

        searchView = findViewById(R.id.SearchView);
        // Tapping the collapsed search view expands it through onSearchClick.
        searchView.setOnClickListener(this::onSearchClick);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Each submit stacks a new instance of this activity carrying the query; back on
                // that instance finishes it.
                Intent i = new Intent(Activity_Home.this, Activity_Home.class);
                i.putExtra("searchKEY", query);
                startActivity(i);
                searchView.clearFocus();

                return true;

            }

            // Returning true without action means typing triggers nothing; only submit searches.
            public boolean onQueryTextChange(String newText) {

                return true;

            }
        });

        // Built before loadData because the background task reads it. Uri.encode escapes the query
        // text, and the package name is sent as the sc parameter. The system property search.url
        // sets the address.
        if (getIntent().getExtras() != null) {
            // Example: a query of steve skin yields an address ending in ?search=steve%20skin&sc=
            // followed by the package name.
            searchUrl = System.getProperty("search.url", "https://addons.example/api/json.php") + "?search=" + Uri.encode(getIntent().getExtras().getString("searchKEY")) + "&sc=" + getApplicationContext().getPackageName();
        }

        loadData();

        // Watches every touch before the RecyclerView handles it, turning a single tap on a row
        // into a detail launch.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so scrolls and flings never count as taps.
            final GestureDetector gestureDetector = new GestureDetector(Activity_Home.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Null when the touch lands between or outside rows, which skips the launch.
                clickedView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (clickedView != null && gestureDetector.onTouchEvent(motionEvent)) {
                    clickedPosition = recyclerView.getChildAdapterPosition(clickedView);

                    // Passes the six values under the keys Activity_Html reads from its bundle.
                    Intent i = new Intent(Activity_Home.this, Activity_Html.class);

                    i.putExtra("judule", titles.get(clickedPosition));
                    i.putExtra("extension", extensions.get(clickedPosition));
                    i.putExtra("file_url", fileUrls.get(clickedPosition));
                    i.putExtra("html_file", htmlFiles.get(clickedPosition));
                    i.putExtra("deskripsine", descriptions.get(clickedPosition));
                    i.putExtra("icone", icons.get(clickedPosition));

                    startActivity(i);
                }

                // Always false, so the RecyclerView keeps receiving the gesture and scrolling
                // still works.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

    }

    /**
     * Destroys the banner before the activity goes away; adView stays null if the posted
     * getBannerAd never ran.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * On a search instance the up arrow finishes it; on the drawer instance the toggle opens or
     * closes the drawer instead.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getIntent().getExtras()!=null){
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }
        }else {

            if (drawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses the banner before super.onPause, and onResume resumes it after super.onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Syncs the toggle only where it exists, which is the instance launched without extras.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getIntent().getExtras() == null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Handles the drawer items: instructions, privacy, rating, sharing a text/plain store link,
     * and exit with the same rule as back. The drawer is closed afterwards and true is returned,
     * so the tapped item is shown as selected.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_instruction) {

            startActivity(new Intent(Activity_Home.this, Activity_Instruction.class));

        } else if (id == R.id.nav_privacy) {

            startActivity(new Intent(Activity_Home.this, Activity_Privacy.class));

        } else if (id == R.id.nav_rateapp) {


            try {

                Intent i = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + getPackageName()));
                startActivity(i);

            } catch (ActivityNotFoundException e) {

                Intent i = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName()));

                startActivity(i);

            }

        } else if (id == R.id.nav_share) {

            Intent sendInt = new Intent();

            sendInt.setAction(Intent.ACTION_SEND);
            sendInt.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendInt.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.app_name)
                            + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            sendInt.setType("text/plain");
            startActivity(sendInt);

        } else if (id == R.id.nav_exit) {

            if (getIntent().getExtras()!=null){
                if (getIntent().getExtras().getString("searchKEY") == null ){
                    buildExitDialog().show();
                } else {
                    finish();
                }
            }else {
                buildExitDialog().show();
            }

        }

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Close the navigation drawer
        drawerLayout.closeDrawer(GravityCompat.START);

        return true;

    }

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity.
     */
    private void exitApp(DialogInterface dialog, int id) {

        finishAffinity();

    }

    private static void onMobileAdsInitialized(InitializationStatus status) {
    }

    //Search Method
    private void onSearchClick(View v) {
        // false expands the search field so the user can type.
        searchView.setIconified(false);
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                this::onNavigationItemSelected);
    }

    /**
     * Links the drawer to the toolbar with open and close descriptions from string resources.
     */
    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    /**
     * Only forwards to super; nothing acts on the result of the request made with code 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
