/*
 * Holds final references to the thoughts screen's five text views. They are set once by a
 * constructor that a mapping subclass calls after ViewDataBinding is prepared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the screen showing a day's check-in thoughts: the date and the text, and the button
 * that closes it.
 */
public abstract class ThoughtsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.widget.TextView dayText;
    @NonNull
    public final android.widget.TextView monthText;
    @NonNull
    public final android.widget.TextView thoughtsText;
    @NonNull
    public final android.widget.TextView yearText;


    /**
     * All arguments are TextViews, thoughtsText first; passing two in swapped order compiles but
     * fills the wrong fields.
     */
    public ThoughtsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView thoughtsText, android.widget.TextView dayText
        , android.widget.TextView monthText, android.widget.TextView closeButton
        , android.widget.TextView yearText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.dayText = dayText;
        this.monthText = monthText;
        this.thoughtsText = thoughtsText;
        this.yearText = yearText;
    }

}
