/*
 * Opens the hymn number grid from the list's menu, checks its contents, taps a number to open that
 * hymn, and closes the grid from its menu.
 */
package ke.co.digitalage.wendenyasaye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HymnNosTest {

    @Test
    public void gridListsTheNumbersAndATapOpensThatHymn() {
        HymnList list = HymnListTest.start();
        shadowOf(list).clickMenuItem(R.id.action_nos);
        HymnNos nos = Robolectric.buildActivity(HymnNos.class, shadowOf(list).getNextStartedActivity()).setup().get();

        GridView gridview = nos.findViewById(R.id.gridview);
        assertEquals(5, gridview.getCount());
        // Position 4 is the fifth cell, so its label is hymn number 5.
        TextView label = gridview.getAdapter().getView(4, null, gridview).findViewById(R.id.grid_item_label);
        assertEquals("5", label.getText().toString());

        // The position argument picks the hymn: position 2 opens the third number, hymn 3.
        gridview.performItemClick(label, 2, 2);
        Intent open = shadowOf(nos).getNextStartedActivity();
        HymnDetails details = Robolectric.buildActivity(HymnDetails.class, open).setup().get();
        assertTrue(((TextView) details.findViewById(R.id.lblHymnDetails)).getText().toString().startsWith("3. Kalenjin sample three\n\n"));

        shadowOf(nos).clickMenuItem(R.id.action_List);
        // The List menu item closes the grid.
        assertTrue(nos.isFinishing());
    }
}
