/*
 * Shows a read-only screen with the app name and installed version as two list rows, and closes
 * itself when the action bar's up arrow is pressed.
 */
package ke.co.digitalage.wendenyasaye;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String aVersion;
        try {
            // Reads the versionName of this package; if the lookup fails, the second row reads
            // just "Version " with nothing after it.
            aVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            aVersion = "";
        }
        String[] aDetails = {getString(R.string.app_name), "Version " + aVersion};

        ListView lstAppDetails = findViewById(R.id.lstAppDetails);
        lstAppDetails.setAdapter(new ArrayAdapter<String>(this, R.layout.app_details_row, aDetails));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; returning true marks the tap as
        // handled, and other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
