/*
 * Tests the search path of Activity_Home. Before launching, each test sets the system property
 * search.url, which the search request is expected to use. The first test starts a local Python
 * server script on a free port and waits until it accepts connections. It then submits a query,
 * relaunches the home screen with the submitted intent, and checks both a word with matches and a
 * word without. The second test points search.url at a port with nothing listening, so the request
 * fails.
 */
package bradetia.sans_addon_mcpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Port 0 lets the system pick a free port. The socket closes on return, leaving the port
     * unbound for the server to take or, in the failure test, to stay empty.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static Activity_Home search(String word) throws InterruptedException {
        return HomeTest.launch(new Intent(RuntimeEnvironment.getApplication(), Activity_Home.class).putExtra("searchKEY", word));
    }

    @Test
    public void searchListsTheMatchesOfTheSearchServer() throws Exception {
        int port = freePort();
        Process server = new ProcessBuilder("python3", "stubs/search_server.py", String.valueOf(port)).inheritIO().start();
        try {
            // Polls every 100 ms until a connection succeeds, failing the test if ten seconds pass
            // first.
            for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(100)) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException notYet) {
                    assertTrue(System.currentTimeMillis() < end);
                }
            }
            // Set only after the server is up, so the screens launched next post to it.
            System.setProperty("search.url", "http://127.0.0.1:" + port + "/");

            Activity_Home home = HomeTest.launch(new Intent(RuntimeEnvironment.getApplication(), Activity_Home.class));
            ((SearchView) home.findViewById(R.id.SearchView)).setQuery("dragon", true);
            Intent submitted = shadowOf(home).getNextStartedActivity();
            assertEquals("dragon", submitted.getStringExtra("searchKEY"));

            Activity_Home results = HomeTest.launch(submitted);
            RecyclerView list = results.findViewById(R.id.recycler);
            // For "dragon" the server answers with the first two catalogue items, in that order.
            assertEquals(2, list.getChildCount());
            assertEquals(HomeTest.item(0).getString("judule"), HomeTest.text(list.getChildAt(0), R.id.title));
            assertEquals(HomeTest.item(1).getString("judule"), HomeTest.text(list.getChildAt(1), R.id.title));
            assertEquals(View.GONE, results.findViewById(R.id.noresult).getVisibility());
            // Back on a results screen finishes it instead of opening the exit dialog.
            results.onBackPressed();
            assertTrue(results.isFinishing());

            // A word with no match leaves the list empty and shows the noresult label.
            Activity_Home none = search("zebra");
            TextView label = none.findViewById(R.id.noresult);
            assertEquals(View.VISIBLE, label.getVisibility());
            assertEquals(none.getString(R.string.result_not_found), label.getText().toString());
            shadowOf(none).clickMenuItem(android.R.id.home);
            assertTrue(none.isFinishing());
        } finally {
            // Stops the server even when an assert fails, so it does not outlive the test.
            server.destroy();
        }
    }

    @Test
    public void failedSearchRequestShowsTheToast() throws Exception {
        // Nothing listens on the freshly freed port, so the request fails; the resulting toast
        // also ends launch's wait.
        System.setProperty("search.url", "http://127.0.0.1:" + freePort() + "/");
        search("dragon");
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        // The loading dialog must be closed on failure too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
