/*
 * Checks the two screens of a single catalogue item under Robolectric. Each screen gets the extras
 * its caller would send, taken from the bundled catalogue through HomeTest.item. The first test
 * follows Activity_Html to the install intent and the up button. The second presses
 * Activity_Install's download button and reads the queued request back from Robolectric's
 * DownloadManager shadow.
 */
package bradetia.sans_addon_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemTest {

    /**
     * The fields Activity_Install reads; html_file is left out, since the install screen does not
     * use it.
     */
    private static final String[] INSTALL_FIELDS = {"judule", "icone", "deskripsine", "file_url", "extension"};

    /**
     * getString throws if the item lacks a field, so a catalogue entry missing one fails the test
     * at setup.
     */
    private static Intent intentFor(Class<?> screen, JSONObject item, String[] fields) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (String field : fields) {
            intent.putExtra(field, item.getString(field));
        }
        return intent;
    }

    @Test
    public void itemPageLoadsItsHtmlAndItsButtonOpensTheInstallScreen() throws Exception {
        JSONObject item = HomeTest.item(2);
        Activity_Html page = Robolectric.buildActivity(Activity_Html.class, intentFor(Activity_Html.class, item, HomeTest.FIELDS)).setup().get();
        // The WebView must load html_file exactly as given.
        assertEquals(item.getString("html_file"), shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());

        // The page must forward the five install fields unchanged to Activity_Install.
        page.findViewById(R.id.toInstallationGuide).performClick();
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Activity_Install.class.getName(), install.getComponent().getClassName());
        for (String field : INSTALL_FIELDS) {
            assertEquals(item.getString(field), install.getStringExtra(field));
        }

        // android.R.id.home is the action bar's up button, which must finish the page.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void installScreenShowsTheItemAndDownloadsItsFile() throws Exception {
        JSONObject item = HomeTest.item(1);
        Activity_Install install = Robolectric.buildActivity(Activity_Install.class, intentFor(Activity_Install.class, item, INSTALL_FIELDS)).setup().get();
        assertEquals(item.getString("judule"), HomeTest.text(install.getWindow().getDecorView(), R.id.title));
        assertEquals(item.getString("deskripsine"), HomeTest.text(install.getWindow().getDecorView(), R.id.description));

        install.findViewById(R.id.download).performClick();
        // No file is fetched; the shadow only keeps the queued requests for inspection.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) install.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        // Same name rule as the screen: judule, then extension, with no separator.
        String fileName = item.getString("judule") + item.getString("extension");
        assertEquals(Uri.parse(item.getString("file_url")), shadowOf(request).getUri());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        // Compared as paths, because the request holds its destination as a file URI.
        assertEquals(saved.getPath(), shadowOf(request).getDestination().getPath());
        assertEquals(install.getString(R.string.download_started, fileName), ShadowToast.getTextOfLatestToast());
    }
}
