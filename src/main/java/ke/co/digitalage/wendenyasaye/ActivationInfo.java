/*
 * Lets the user type an activation code and submit it, showing LicenceServer's reply in a message
 * line while a progress bar is shown around the call.
 */
package ke.co.digitalage.wendenyasaye;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivationInfo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_info);

        EditText editTextActivationCode = findViewById(R.id.editTextActivationCode);
        ProgressBar pbActivate = findViewById(R.id.pbActivate);
        TextView textViewMsg = findViewById(R.id.textViewMsg);
        Button buttonActivate = findViewById(R.id.buttonActivate);

        buttonActivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means a code of only spaces counts as empty and is refused here without
                // calling LicenceServer.
                String aCode = editTextActivationCode.getText().toString().trim();
                if (aCode.length() == 0) {
                    textViewMsg.setText("Please enter the activation code");
                    return;
                }
                pbActivate.setVisibility(View.VISIBLE);
                // The call runs inline in the click handler, so the bar is hidden again as soon as
                // it returns; if activate throws, the bar stays visible.
                textViewMsg.setText(LicenceServer.activate(aCode));
                pbActivate.setVisibility(View.GONE);
            }
        });
    }
}
