/*
 * Shows a grid of hymn numbers read from the database and opens HymnDetails for the tapped cell.
 * generateHymnNos must run before the adapter is built, because it fills NoList, which
 * TextViewAdapter displays.
 */
package ke.co.digitalage.wendenyasaye;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class HymnNos extends AppCompatActivity {

    SQLiteAssetHelper myDbHelper;
    /**
     * One entry per row of getAllHymnsNos, taken from column 0 in cursor order.
     */
    String[] NoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_hymn_nos);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myDbHelper = new SQLiteAssetHelper(this, "wendenyasaye.db", null, 2);
        myDbHelper.getReadableDatabase();

        generateHymnNos();

        GridView gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new TextViewAdapter(this,  NoList));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View v, int position, long id) {
                //Load activity with hymn no
                Intent intent = new Intent(HymnNos.this, HymnDetails.class);
                // The number comes from the cell position, so position 0 opens hymn 1, not from
                // the NoList value. The title part is a placeholder, since HymnDetails replaces
                // sTitle with the database title when it loads the text.
                intent.putExtra("selected-item", (position + 1) + ". " + "Wende Nyasaye");
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hymn_nos, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_List) {
            finish();
            return true;
        }

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The array is sized from the cursor count. An empty result gives a zero-length array, because
     * moveToFirst returns false and the loop never runs.
     */
    private void generateHymnNos() {
        Cursor myData;
        myData = myDbHelper.getAllHymnsNos();

        NoList = new String[myData.getCount()];
        int inc = 0;

        if (myData.moveToFirst()) {
            do {
                NoList[inc] = myData.getString(0);
                inc++;
            } while (myData.moveToNext());
        }
    }

}
