/*
 * Abstract ViewDataBinding whose final fields hold a back ImageView, a title TextView and three
 * objects of the types NoteEditBinding2, TextBaseBinding and BaseShareNameBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseQuizBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final NoteEditBinding2 countView;

    @NonNull
    public final TextBaseBinding iconView;

    @NonNull
    public final BaseShareNameBinding listView;

    @NonNull
    public final TextView titleText;

    /**
     * ViewDataBinding receives the component, root and local field count before any field is
     * assigned. The remaining references are then stored in the fields named like their
     * parameters.
     */
    public BaseQuizBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, NoteEditBinding2 countView, TextBaseBinding iconView,
                              BaseShareNameBinding listView, TextView titleText,
                              TextView dateDayTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.countView = countView;
        this.iconView = iconView;
        this.listView = listView;
        this.titleText = titleText;
    }

}
