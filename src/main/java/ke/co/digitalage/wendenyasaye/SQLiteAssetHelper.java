/*
 * Wraps the app's bundled SQLite database. List screens get cursors over the hymns table, detail
 * screens fetch single columns of one hymn by number, and a one-row settings table holds the font
 * size, activation status and installation date. Single-value lookups share GetValue, which turns
 * a missing row or NULL into an empty string.
 */
package ke.co.digitalage.wendenyasaye;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQLiteAssetHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    /**
     * Aliasing hymn_no as _id gives cursor adapters the _id column they require, and hymn_name
     * joins number and title, so hymn 3 shows as "3. Kalenjin sample three"; the trailing space
     * lets callers append WHERE or ORDER BY.
     */
    private static final String HYMN_COLUMNS = "SELECT hymn_no AS _id, hymn_no || '. ' || hymn_title AS hymn_name, hymn_title_eng AS hymn_name_eng FROM hymns ";

    public SQLiteAssetHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public Cursor getAllHymns() {
        return getReadableDatabase().rawQuery(HYMN_COLUMNS + "ORDER BY hymn_no", null);
    }

    public Cursor getSearchHymns(String aTextToFind) {
        // The same pattern is bound three times; "3" becomes "%3%", which matches hymn 3 by number
        // but would also match 13 or 23.
        String aPattern = "%" + aTextToFind + "%";
        return getReadableDatabase().rawQuery(HYMN_COLUMNS + "WHERE hymn_no LIKE ? OR hymn_title LIKE ? OR hymn_title_eng LIKE ? ORDER BY hymn_no",
                new String[]{aPattern, aPattern, aPattern});
    }

    public Cursor getFavouriteHymns() {
        return getReadableDatabase().rawQuery(HYMN_COLUMNS + "WHERE favourite = '1' ORDER BY hymn_no", null);
    }

    public Cursor getAllHymnsNos() {
        return getReadableDatabase().rawQuery("SELECT hymn_no FROM hymns ORDER BY hymn_no", null);
    }

    public String GetSelectedHymnTitle(String aHymnNo) {
        return GetHymnColumn("hymn_title", aHymnNo);
    }

    public String GetSelectedHymnDetails(String aHymnNo) {
        return GetHymnColumn("hymn_details", aHymnNo);
    }

    public String GetSelectedHymnTitleEng(String aHymnNo) {
        return GetHymnColumn("hymn_title_eng", aHymnNo);
    }

    public String GetSelectedHymnDetailsEng(String aHymnNo) {
        return GetHymnColumn("hymn_details_eng", aHymnNo);
    }

    private String GetHymnColumn(String aColumn, String aHymnNo) {
        return GetValue("SELECT " + aColumn + " FROM hymns WHERE hymn_no = ?", aHymnNo);
    }

    private String GetValue(String aQuery, String... aArgs) {
        Cursor myData = getReadableDatabase().rawQuery(aQuery, aArgs);
        try {
            // An empty result or a NULL value yields "", and finally closes the cursor even if
            // reading throws.
            return myData.moveToFirst() && !myData.isNull(0) ? myData.getString(0) : "";
        } finally {
            myData.close();
        }
    }

    public void MarkHymnAsFavourite(String aHymnNo, String aFavourite) {
        getWritableDatabase().execSQL("UPDATE hymns SET favourite = ? WHERE hymn_no = ?", new Object[]{aFavourite, aHymnNo});
    }

    public int GetFontSize() {
        // A missing row gives "", which Integer.parseInt rejects with NumberFormatException, so
        // settings row 1 must hold a number.
        return Integer.parseInt(GetValue("SELECT font_size FROM settings WHERE id = 1"));
    }

    public void IncreaseFontSize(String aId) {
        getWritableDatabase().execSQL("UPDATE settings SET font_size = font_size + 2 WHERE id = ?", new Object[]{aId});
    }

    public void DecreaseFontSize(String aId) {
        getWritableDatabase().execSQL("UPDATE settings SET font_size = font_size - 2 WHERE id = ?", new Object[]{aId});
    }

    public void SaveActivationDetails(String aStatus, String aDate) {
        getWritableDatabase().execSQL("UPDATE settings SET activation_status = ?, activation_date = ? WHERE id = 1", new Object[]{aStatus, aDate});
    }

    public String GetActiveLanguage() {
        // Only an activation_status of exactly "0" selects ENGLISH; any other value, NULL or a
        // missing row selects KALENJIN.
        return GetValue("SELECT activation_status FROM settings WHERE id = 1").equals("0") ? "ENGLISH" : "KALENJIN";
    }

    public void SaveInstallationDate() {
        // The IS NULL condition keeps the first date stored, so later calls change nothing;
        // date('now') writes the UTC date as YYYY-MM-DD.
        getWritableDatabase().execSQL("UPDATE settings SET installation_date = date('now') WHERE id = 1 AND installation_date IS NULL");
    }
}
