/*
 * Sets a TextView to the activity's highlighted text, built from a string resource and a value.
 */
package peltarix;

import android.widget.TextView;

import com.dradaza.bible.ui.mydata.DataCenterActivity;

public final class DataCenterTextBinder {
    public static void bindText(DataCenterActivity activity, int stringRes, String text, TextView view) {
        view.setText(activity.buildHighlightedText(activity.getString(stringRes), text));
    }
}
