/*
 * Lists hymns from the bundled database and opens HymnDetails for a tapped row. onCreate opens the
 * helper, records the installation date and fills the list with all hymns. Each edit of the search
 * box refills the list, and menu items switch between all hymns and favourites. PopulateListView2
 * copies each cursor row into a ChapterSection for CustomArrayAdapter. ListClickHandler sends the
 * row's heading text as the "selected-item" extra, which HymnDetails splits into number and title.
 */
package ke.co.digitalage.wendenyasaye;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HymnList extends AppCompatActivity {

    /**
     * Opened in onCreate before any query; every list refill queries through it.
     */
    SQLiteAssetHelper myDbHelper;
    Boolean bIsAppActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_hymn_list);

        myDbHelper = new SQLiteAssetHelper(this, "wendenyasaye.db", null, 2);
        myDbHelper.getReadableDatabase();

        // Runs each time this activity is created.
        myDbHelper.SaveInstallationDate();


        //Load all hymns
        PopulateListView2("",0);

        EditText txtSearch = findViewById(R.id.txtSearch);
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    // Re-queries on every keystroke. Clearing the box returns to the full list
                    // rather than to favourites. Failures are swallowed, leaving the previous list
                    // in place.
                    PopulateListView2(String.valueOf(charSequence),0);
                }catch(Exception ex){}

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        try {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }catch(Exception ex){}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hymn_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            ShareHymnBook();
            return true;
        }

        if (id == R.id.action_About) {
            openAbout();
            return true;
        }

        if (id == R.id.action_nos) {
            openHymnNosPage();
            return true;
        }

        if (id == R.id.action_favourite) {
           // Flag 1 switches the query to favourites; searching afterwards still searches all
           // hymns.
           PopulateListView2("",1);
            return true;
        }

        if (id == R.id.action_allHymns) {
            PopulateListView2("",0);
            return true;
        }

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void ShareHymnBook() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        String shareBody = "Wende Nyasaye App on PlayStore: " + "\n" + "I like the app and recommend it :)" + "\n"
                + "\n" + "https://play.google.com/store/apps/details?id=ke.co.digitalage.wendenyasaye";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Wende Nyasaye");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share..."));

    }

    public void openAbout() {
        Intent intent = new Intent(this, About.class);
        startActivity(intent);
    }

    /**
     * Cursor-bound variant that maps hymn_name and hymn_name_eng straight onto the row labels.
     * startManagingCursor ties the cursor's lifetime to the activity.
     */
    public void PopulateListView(String aReference) {
        Cursor myData;

        if (aReference.length() == 0) {
            myData = myDbHelper.getAllHymns();
            startManagingCursor(myData);
        } else {
            myData = myDbHelper.getSearchHymns(aReference);
            startManagingCursor(myData);
        }

        ListView myList = findViewById(R.id.lstHymns);
        String[] from = {"hymn_name", "hymn_name_eng"};
        int[] to = {R.id.lblHymnName, R.id.lblHymnNameEng};

        SimpleCursorAdapter myAdapter = new SimpleCursorAdapter(HymnList.this, R.layout.listview_row, myData, from, to);
        myList.setAdapter(myAdapter);
        myList.setOnItemClickListener(new ListClickHandler());
    }

    /**
     * Non-empty search text takes precedence, so aFavourites matters only when the text is empty.
     * The cursor is fully read and closed before the adapter is built, so the adapter holds a
     * plain list. A null cursor gives an empty list.
     */
    public void PopulateListView2(String aTextToFind, Integer aFavourites) {
        Cursor myData;

        if (aTextToFind.length() == 0) {
            if(aFavourites == 0){
                myData = myDbHelper.getAllHymns();
            }else{
                myData = myDbHelper.getFavouriteHymns();
            }
        } else {
            myData = myDbHelper.getSearchHymns(aTextToFind);
        }

        ArrayList<ChapterSection> data = new ArrayList<ChapterSection>();

        if (myData != null) {
            while (myData.moveToNext()) {
                // Columns are read by position 1 and 2, so the helper's queries must keep that
                // column order.
                data.add(new ChapterSection(myData.getString(1), myData.getString(2)));
            }
            myData.close();
        }

        ListView myList = findViewById(R.id.lstHymns);
        // The search text is passed to the adapter along with the rows.
        CustomArrayAdapter myAdapter = new CustomArrayAdapter(HymnList.this, data,"book_list", aTextToFind);
        myList.setAdapter(myAdapter);

        myList.setOnItemClickListener(new ListClickHandler());
    }


    /**
     * Uses the tapped row's lblHeading text rather than the adapter data, so that heading must
     * keep the "number. title" form that HymnDetails splits on the first dot.
     */
    public class ListClickHandler implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView lblHeading = view.findViewById(R.id.lblHeading);
            String stringTxt = lblHeading.getText().toString();
            Intent intent;

            intent = new Intent(HymnList.this, HymnDetails.class);

            intent.putExtra("selected-item", stringTxt);
            startActivity(intent);
        }
    }

    public void ShowActivationPage(View v) {
        Intent intent = new Intent(this, ActivationInfo.class);
        startActivity(intent);
    }

    public void openHymnNosPage() {
        Intent intent = new Intent(this, HymnNos.class);
        startActivity(intent);
    }
}
