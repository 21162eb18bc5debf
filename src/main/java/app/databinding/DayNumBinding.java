/*
 * Holds the binding type for the day number layout; this base class stores no view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DayNumBinding extends ViewDataBinding {

    /**
     * Passes only obj, view and i on; the layout and text view are accepted but not stored.
     */
    public DayNumBinding(Object obj, View view, int i, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
    }
}
