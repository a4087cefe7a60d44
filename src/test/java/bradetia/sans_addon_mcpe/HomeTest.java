/*
 * Drives Activity_Home under Robolectric against the bundled catalogue asset sans_addon_mcpe.json.
 * Each test starts from launchHome, which opens the home screen and waits through Start.idleUntil
 * until the list is filled. item(i) reads the expected values straight from the asset, so the
 * assertions follow its data rather than fixed strings. The tests cover the list and a tap through
 * to Activity_Html, the banner fallback on two screens, the drawer's entries and the exit dialog's
 * buttons. launch, item, text and FIELDS are shared with ItemTest and SearchTest.
 */
package bradetia.sans_addon_mcpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.navigation.NavigationView;
import com.unity3d.services.banners.BannerView;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The extras an item page receives; a list tap must pass each of them with the catalogue's
     * value.
     */
    static final String[] FIELDS = {"judule", "extension", "file_url", "html_file", "deskripsine", "icone"};

    private Activity_Home home;

    /** Item i of the bundled catalogue. */
    static JSONObject item(int i) throws Exception {
        // Reopens and parses the asset on each call. getJSONArray and getJSONObject throw if
        // "result" or index i is absent.
        byte[] json = RuntimeEnvironment.getApplication().getAssets().open("sans_addon_mcpe.json").readAllBytes();
        return new JSONObject(new String(json, StandardCharsets.UTF_8)).getJSONArray("result").getJSONObject(i);
    }

    /** Starts Activity_Home with the intent and waits until its list is set or a toast tells why not. */
    static Activity_Home launch(Intent intent) throws InterruptedException {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class, intent).setup().get();
        RecyclerView list = home.findViewById(R.id.recycler);
        // Done once every adapter item has a laid-out child (3 items and 3 children, say) or once
        // any toast appears, which is the path a failed load takes. After ten seconds it returns
        // anyway and the test's own asserts fail.
        Start.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount()
                || ShadowToast.shownToastCount() > 0);
        return home;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Before
    public void launchHome() throws Exception {
        home = launch(new Intent(RuntimeEnvironment.getApplication(), Activity_Home.class));
    }

    @Test
    public void listsTheCatalogueAndATapOpensTheItemPage() throws Exception {
        RecyclerView list = home.findViewById(R.id.recycler);
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(1);
        // The icon is set by an asynchronous load after the row itself exists, so it needs its own
        // wait.
        Start.idleUntil(() -> ((ImageView) row.findViewById(R.id.icon)).getDrawable() != null);
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
        assertEquals(item(1).getString("judule"), text(row, R.id.title));
        assertEquals(item(1).getString("typeMCPE"), text(row, R.id.type));
        // A dialog was shown while loading; it must be closed once the list is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // Targets the centre of row 1. A down and an up 50 ms later at the same point are sent to
        // the list, so the tap passes through the list's own touch handling rather than a direct
        // performClick on the row.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Html.class.getName(), page.getComponent().getClassName());
        for (String field : FIELDS) {
            assertEquals(item(1).getString(field), page.getStringExtra(field));
        }
    }

    @Test
    public void failedBannersFallBackToUnityBanners() throws Exception {
        // Builds the item page for catalogue item 0 directly, with the same extras a list tap
        // sends.
        Intent intent = new Intent(home, Activity_Html.class);
        for (String field : FIELDS) {
            intent.putExtra(field, item(0).getString(field));
        }
        Activity page = Robolectric.buildActivity(Activity_Html.class, intent).setup().get();
        // The banner's load failure is delivered on the main looper after setup, so the fallback
        // shows only after idling.
        Start.idleUntil(() -> page.findViewById(R.id.unityBanner).getVisibility() == View.VISIBLE);
        for (Activity screen : new Activity[] {home, page}) {
            ViewGroup unityBanner = screen.findViewById(R.id.unityBanner);
            // On both screens the first child of ad_view_container is hidden and a Unity
            // BannerView sits inside the now-visible unityBanner.
            assertEquals(View.GONE, ((ViewGroup) screen.findViewById(R.id.ad_view_container)).getChildAt(0).getVisibility());
            assertEquals(View.VISIBLE, unityBanner.getVisibility());
            assertTrue(unityBanner.getChildAt(0) instanceof BannerView);
        }
    }

    @Test
    public void drawerItemsGiveTheirResultsAndCloseTheDrawer() throws Exception {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) home.findViewById(R.id.nvView)).getMenu();
        int[] items = {R.id.nav_instruction, R.id.nav_privacy, R.id.nav_rateapp, R.id.nav_share, R.id.nav_exit};
        Intent[] started = new Intent[items.length];
        for (int i = 0; i < items.length; i++) {
            // 8388611 is Gravity.START, the drawer's edge. Opening without animation makes the
            // drawer fully open at once.
            drawer.openDrawer(8388611, false);
            // Runs the entry as if tapped. The started intent is read at once; exit starts no
            // activity and shows a dialog instead, so started[4] goes unused.
            menu.performIdentifierAction(items[i], 0);
            started[i] = shadowOf(home).getNextStartedActivity();
            // The drawer slides shut as frames are drawn, each calling computeScroll.
            Start.idleUntil(() -> {
                drawer.computeScroll();
                return !drawer.isDrawerOpen(8388611);
            });
            assertFalse(drawer.isDrawerOpen(8388611));
        }

        // Robolectric records started intents without launching them, so the instruction and
        // privacy screens are built from them by hand.
        Activity instruction = Robolectric.buildActivity(Activity_Instruction.class, started[0]).setup().get();
        assertEquals(home.getString(R.string.instruction_text), text(instruction.getWindow().getDecorView(), R.id.text));
        Activity privacy = Robolectric.buildActivity(Activity_Privacy.class, started[1]).setup().get();
        assertEquals(home.getString(R.string.privacy_text), text(privacy.getWindow().getDecorView(), R.id.text));
        // Rate opens the store app's market: address for this package.
        assertEquals(Intent.ACTION_VIEW, started[2].getAction());
        assertEquals(Uri.parse("market://details?id=bradetia.sans_addon_mcpe"), started[2].getData());
        assertEquals(Intent.ACTION_SEND, started[3].getAction());
        // Share sends plain text made of the app name, a newline and the web store address.
        assertEquals(home.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=bradetia.sans_addon_mcpe",
                started[3].getStringExtra(Intent.EXTRA_TEXT));
        // The exit entry, last in the loop, leaves the exit dialog showing.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonsRateAndExit() {
        // Back does not close the screen here; it opens a dialog whose first view is a banner.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertTrue(((ViewGroup) shadowOf(exit).getView()).getChildAt(0) instanceof BaseAdView);

        // No app takes market: links here, so RATE APP falls back to the web store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the web address gets a resolving activity, so the market: intent finds no handler
        // while this one does.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=bradetia.sans_addon_mcpe"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, store);
        // The negative button rates. The started intent's data is the web address, which shows the
        // fallback was taken.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs anything the click posted before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());

        // A second back opens a fresh dialog, and its positive button finishes the activity.
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
