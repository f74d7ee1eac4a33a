/*
 * Binds a list of ChapterSection items to chapter_details_row rows, putting each heading and
 * content in its own TextView.
 */
package ke.co.digitalage.wendenyasaye;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomArrayAdapter extends ArrayAdapter<ChapterSection> {

    public CustomArrayAdapter(Context context, ArrayList<ChapterSection> sections, String aListType, String aTextToFind) {
        super(context, R.layout.chapter_details_row, sections);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list passes one, otherwise inflates a new one without
        // attaching it, since the ListView adds the returned view itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.chapter_details_row, parent, false);
        ChapterSection section = getItem(position);
        ((TextView) row.findViewById(R.id.lblHeading)).setText(section.heading);
        ((TextView) row.findViewById(R.id.lblChapterContent)).setText(section.content);
        return row;
    }
}
