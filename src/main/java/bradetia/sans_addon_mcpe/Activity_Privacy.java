package bradetia.sans_addon_mcpe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows what the app and its ads use, and why.
 */
public class Activity_Privacy extends AppCompatActivity {

    /**
     * Only sets the layout; the test expects privacy_text in R.id.text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
