/*
 * Checks the hymn details screen end to end through Robolectric. Helpers open it with a heading in
 * the selected-item extra, read the main text view, click buttons and read back the favourite list
 * from a fresh HymnList. Language, font size and favourites are saved in the database, so tests
 * open a second screen to see that a change outlives the screen that made it.
 */
package ke.co.digitalage.wendenyasaye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HymnDetailsTest {

    /**
     * setup() runs the activity through create, start and resume, so the returned screen has
     * already loaded its hymn.
     */
    static HymnDetails open(String aHeading) {
        Intent intent = new Intent().putExtra("selected-item", aHeading);
        return Robolectric.buildActivity(HymnDetails.class, intent).setup().get();
    }

    static TextView text(HymnDetails details) {
        return details.findViewById(R.id.lblHymnDetails);
    }

    static void click(HymnDetails details, int id) {
        details.findViewById(id).performClick();
    }

    /**
     * Reads favourites from a newly started list, so the result reflects what was stored rather
     * than the state of an open screen.
     */
    static String favourites() {
        HymnList list = HymnListTest.start();
        shadowOf(list).clickMenuItem(R.id.action_favourite);
        return HymnListTest.headings(list);
    }

    @Test
    public void showsTheNumberTitleAndDecryptedTextAtTheSavedSize() {
        HymnDetails details = open("3. Kalenjin sample three");
        assertEquals("3. Kalenjin sample three\n\n[Sample text: the Kalenjin words of hymn 3 are not in this copy of the book.]",
                text(details).getText().toString().trim());
        // A text size of 18 is the stored starting font size, which zoomChangesTheSizeAndKeepsIt
        // also relies on.
        assertEquals(18f, text(details).getTextSize(), 0.01);
        // The Kalenjin button is disabled while Kalenjin is the language shown.
        assertFalse(details.findViewById(R.id.btnKalenjin).isEnabled());
        assertTrue(details.findViewById(R.id.adView).getTag() instanceof AdRequest);
    }

    @Test
    public void eachCipherKeepsItsOwnPassphrase() {
        RijndaelCrypt cipher = new RijndaelCrypt("palacinapalacina");
        String secret = cipher.encrypt("Rock of Ages");
        // Building a second cipher with another passphrase must not change how the first one
        // decrypts, so the key cannot live in shared static state.
        new RijndaelCrypt("another passphrase");
        assertEquals("Rock of Ages", cipher.decrypt(secret));
    }

    @Test
    public void languageSwitchesTheTextAndIsKeptForTheNextScreen() {
        HymnDetails details = open("3. Kalenjin sample three");
        click(details, R.id.btnEnglish);
        assertTrue(text(details).getText().toString().startsWith("3. Rock of Ages\n\nRock of Ages, cleft for me,\n"));

        HymnDetails next = open("1. Kalenjin sample one");
        assertTrue(text(next).getText().toString().startsWith("1. Amazing Grace\n\nAmazing grace!"));
        click(next, R.id.btnKalenjin);
        assertTrue(text(next).getText().toString().startsWith("1. Kalenjin sample one\n\n[Sample text"));
        // Kalenjin, chosen on the second screen, is still in force when hymn 2 is opened
        // afterwards.
        assertTrue(text(open("2. Kalenjin sample two")).getText().toString().startsWith("2. Kalenjin sample two"));
    }

    @Test
    public void zoomChangesTheSizeAndKeepsIt() {
        HymnDetails details = open("1. Kalenjin sample one");
        click(details, R.id.fabZoomIn);
        // Each zoom step is 2, matching the font_size change in SQLiteAssetHelper: 18 plus 2 gives
        // 20, then 20 minus 2 twice gives 16.
        assertEquals(20f, text(details).getTextSize(), 0.01);
        // A newly opened screen already uses 20, so the size is stored rather than kept on the
        // screen.
        assertEquals(20f, text(open("2. Kalenjin sample two")).getTextSize(), 0.01);
        click(details, R.id.fabZoomOut);
        click(details, R.id.fabZoomOut);
        assertEquals(16f, text(details).getTextSize(), 0.01);
    }

    @Test
    public void nextAndPreviousMoveOneHymnInTheCurrentLanguage() {
        HymnDetails details = open("1. Kalenjin sample one");
        click(details, R.id.btnPrevious);
        // Hymn 1 has no predecessor, so Previous shows a toast instead of moving.
        assertEquals("This is the first hymn", ShadowToast.getTextOfLatestToast());
        click(details, R.id.btnNext);
        assertTrue(text(details).getText().toString().startsWith("2. Kalenjin sample two\n\n"));
        click(details, R.id.btnEnglish);
        click(details, R.id.btnNext);
        // After switching to English, Next and Previous keep showing English titles.
        assertTrue(text(details).getText().toString().startsWith("3. Rock of Ages\n\n"));
        click(details, R.id.btnPrevious);
        assertTrue(text(details).getText().toString().startsWith("2. Holy, Holy, Holy\n\n"));
    }

    @Test
    public void favouriteButtonAndMenuAddAndTheMenuRemoves() {
        click(open("2. Kalenjin sample two"), R.id.fabFavourite);
        assertEquals("Hymn has been added to favourites!", ShadowToast.getTextOfLatestToast());
        HymnDetails details = open("4. Kalenjin sample four");
        shadowOf(details).clickMenuItem(R.id.action_AddToFavorites);
        // The list is ordered by hymn number, so hymn 2 comes before hymn 4.
        assertEquals("2. Kalenjin sample two;4. Kalenjin sample four;", favourites());
        shadowOf(details).clickMenuItem(R.id.action_RemoveFromFavourites);
        assertEquals("2. Kalenjin sample two;", favourites());
    }

    @Test
    public void videoSearchesTheTitle() {
        HymnDetails details = open("2. Kalenjin sample two");
        click(details, R.id.btnEnglish);
        click(details, R.id.fabPlayVideo);
        Intent video = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The English title "Holy, Holy, Holy" is searched for lowercased, with its commas
        // dropped.
        assertEquals("https://www.youtube.com/results?search_query=holy holy holy", video.getDataString());
    }

    @Test
    public void shareOpensTheChooserAndListAndHomeClose() {
        HymnDetails details = open("1. Kalenjin sample one");
        shadowOf(details).clickMenuItem(R.id.action_Details_Share);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        // The chooser carries the real share intent under EXTRA_INTENT, and its text must include
        // the store page for this package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=ke.co.digitalage.wendenyasaye"));
        shadowOf(details).clickMenuItem(R.id.action_List);
        // Both the List menu item and the up arrow close the details screen.
        assertTrue(details.isFinishing());
        HymnDetails other = open("1. Kalenjin sample one");
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
