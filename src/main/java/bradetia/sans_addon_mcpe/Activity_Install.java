/*
 * Everything the screen shows comes from the launching intent's extras, read once in onCreate. The
 * click listener captures the fileName and fileUrl computed there, so every later tap queues a
 * download with the values from creation time.
 */
package bradetia.sans_addon_mcpe;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * The install screen: shows the item that Activity_Html passes on, and downloads its file_url
 * into the public Downloads folder as judule + extension.
 */
public class Activity_Install extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);

        Bundle bundle = getIntent().getExtras();
        // Joined with no separator: judule "Sans" and extension ".mcaddon" give "Sans.mcaddon". An
        // extra that is absent becomes the text "null" in the name.
        String fileName = bundle.getString("judule") + bundle.getString("extension");
        String fileUrl = bundle.getString("file_url");

        Picasso.with(this).load(bundle.getString("icone")).into((ImageView) findViewById(R.id.icon));
        ((TextView) findViewById(R.id.title)).setText(bundle.getString("judule"));
        ((TextView) findViewById(R.id.description)).setText(bundle.getString("deskripsine"));

        findViewById(R.id.download).setOnClickListener(v -> {
            // The same fileName serves as the notification title and as the file name under
            // Downloads. The transfer itself runs in the system DownloadManager after enqueue
            // returns.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl))
                    .setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
            // The toast appears as soon as the request is queued, not when the file arrives; the
            // notification reports completion.
            Toast.makeText(this, getString(R.string.download_started, fileName), Toast.LENGTH_SHORT).show();
        });
    }
}
