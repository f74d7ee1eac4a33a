/*
 * Exercises SQLiteAssetHelper directly against the bundled database: search matching, the one-time
 * installation date, and empty results for an unknown hymn.
 */
package ke.co.digitalage.wendenyasaye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQLiteAssetHelperTest {

    SQLiteAssetHelper myDbHelper = new SQLiteAssetHelper(RuntimeEnvironment.getApplication(), "wendenyasaye.db", null, 2);

    /**
     * Reduces a cursor to its row count and first column, for example "1:3" for one row whose
     * first value is 3, then closes it.
     */
    String first(Cursor myData) {
        myData.moveToFirst();
        String aValue = myData.getCount() + ":" + myData.getString(0);
        myData.close();
        return aValue;
    }

    @Test
    public void searchMatchesTheNumberAndTheKalenjinTitle() {
        // "3" matches hymn 3 by number, while "sample two" matches only the Kalenjin title of hymn
        // 2.
        assertEquals("1:3", first(myDbHelper.getSearchHymns("3")));
        assertEquals("1:2", first(myDbHelper.getSearchHymns("sample two")));
    }

    @Test
    public void installationDateIsSavedOnce() {
        String aQuery = "SELECT installation_date FROM settings";
        myDbHelper.SaveInstallationDate();
        assertTrue(first(myDbHelper.getReadableDatabase().rawQuery(aQuery, null)).matches("1:\\d{4}-\\d{2}-\\d{2}"));
        // After the date is overwritten, the second call must leave it alone, because
        // SaveInstallationDate only writes while the date is NULL.
        myDbHelper.getWritableDatabase().execSQL("UPDATE settings SET installation_date = '2020-01-12'");
        myDbHelper.SaveInstallationDate();
        assertEquals("1:2020-01-12", first(myDbHelper.getReadableDatabase().rawQuery(aQuery, null)));
    }

    @Test
    public void aMissingNumberGivesEmptyStrings() {
        assertEquals("", myDbHelper.GetSelectedHymnTitle("999"));
        assertEquals("", myDbHelper.GetSelectedHymnDetailsEng("999"));
    }
}
