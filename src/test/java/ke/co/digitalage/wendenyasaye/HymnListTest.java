/*
 * Checks the hymn list screen under Robolectric. start() launches it with the package's launcher
 * intent, and headings() flattens the list into a semicolon-joined string of row headings, so a
 * whole list can be compared in one assertion. Tests cover the full list, search, the favourites
 * filter, sharing, opening a hymn and the banner ad.
 */
package ke.co.digitalage.wendenyasaye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HymnListTest {

    static HymnList start() {
        // The package's launcher intent is passed in, so the list starts with the same action and
        // categories it gets from the home screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("ke.co.digitalage.wendenyasaye");
        return Robolectric.buildActivity(HymnList.class, launch).setup().get();
    }

    static String headings(HymnList list) {
        ListView lstHymns = list.findViewById(R.id.lstHymns);
        StringBuilder headings = new StringBuilder();
        // Each row is a ChapterSection and only its heading is kept; an empty list gives "".
        for (int i = 0; i < lstHymns.getAdapter().getCount(); i++) {
            headings.append(((ChapterSection) lstHymns.getAdapter().getItem(i)).heading).append(";");
        }
        return headings.toString();
    }

    @Test
    public void launcherListsEveryHymnWithItsEnglishTitle() {
        HymnList list = start();
        assertEquals("1. Kalenjin sample one;2. Kalenjin sample two;3. Kalenjin sample three;"
                + "4. Kalenjin sample four;5. Kalenjin sample five;", headings(list));
        ListView lstHymns = list.findViewById(R.id.lstHymns);
        // A row's content holds the English title, while its heading holds the number and Kalenjin
        // title.
        assertEquals("Amazing Grace", ((ChapterSection) lstHymns.getItemAtPosition(0)).content);
        // A positive height shows the list was laid out with room for its rows.
        assertTrue(lstHymns.getHeight() > 0);
    }

    @Test
    public void searchNarrowsTheListAndClearingItListsAll() {
        HymnList list = start();
        EditText txtSearch = list.findViewById(R.id.txtSearch);
        txtSearch.setText("Rock");
        // Only hymn 3 has "Rock" in a title, here its English one.
        assertEquals("3. Kalenjin sample three;", headings(list));
        txtSearch.setText("no such hymn");
        assertEquals("", headings(list));
        // Clearing the text brings back all 5 hymns.
        txtSearch.setText("");
        assertEquals(5, ((ListView) list.findViewById(R.id.lstHymns)).getCount());
    }

    @Test
    public void favouritesListsOnlyTheFavouritesAndAllHymnsListsAll() {
        HymnList list = start();
        // Marking through the screen's own helper stores favourite '1', the value the favourites
        // query filters on.
        list.myDbHelper.MarkHymnAsFavourite("4", "1");
        shadowOf(list).clickMenuItem(R.id.action_favourite);
        assertEquals("4. Kalenjin sample four;", headings(list));
        shadowOf(list).clickMenuItem(R.id.action_allHymns);
        assertEquals(5, ((ListView) list.findViewById(R.id.lstHymns)).getCount());
    }

    @Test
    public void shareOffersTheStoreLink() {
        HymnList list = start();
        shadowOf(list).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the text with the store link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=ke.co.digitalage.wendenyasaye"));
    }

    @Test
    public void rowOpensThatHymn() {
        HymnList list = start();
        ListView lstHymns = list.findViewById(R.id.lstHymns);
        // Clicking position 2 must pass the third heading in the selected-item extra.
        lstHymns.performItemClick(lstHymns.getAdapter().getView(2, null, lstHymns), 2, 2);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(HymnDetails.class.getName(), open.getComponent().getClassName());
        assertEquals("3. Kalenjin sample three", open.getStringExtra("selected-item"));
    }

    @Test
    public void bannerIsGivenAnAdRequest() {
        // AdView.loadAd keeps its request as the view's tag, so an AdRequest tag shows that a
        // banner ad was requested.
        assertTrue(start().findViewById(R.id.adView).getTag() instanceof AdRequest);
    }
}
