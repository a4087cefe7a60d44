package bradetia.sans_addon_mcpe;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows how to get an add-on into the game with this app.
 */
public class Activity_Instruction extends AppCompatActivity {

    /**
     * Only sets the layout; ItemTest expects it to show instruction_text in R.id.text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
    }
}
