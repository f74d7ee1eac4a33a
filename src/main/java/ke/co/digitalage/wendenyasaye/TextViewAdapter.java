/*
 * Shows each string of the array in the grid_item_label TextView of an items layout row.
 */
package ke.co.digitalage.wendenyasaye;

import android.content.Context;
import android.widget.ArrayAdapter;

public class TextViewAdapter extends ArrayAdapter<String> {

    public TextViewAdapter(Context context, String[] values) {
        super(context, R.layout.items, R.id.grid_item_label, values);
    }
}
