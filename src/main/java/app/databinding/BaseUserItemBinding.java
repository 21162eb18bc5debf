package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a user item with date, personal info, cover image, title and note areas.
 */
public abstract class BaseUserItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout noteLayout;

    @NonNull
    public final TextView personalText;

    @NonNull
    public final LinearLayout personalView;

    @NonNull
    public final LinearLayout timeView;

    @NonNull
    public final TextView titleText;

    /**
     * Views are assigned in parameter order without checks, so subclasses must pass matching types
     * and positions.
     */
    public BaseUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateText, LinearLayout timeView, TextView personalText,
                                  LinearLayout personalView, ImageView coverImage,
                                  TextView titleText, LinearLayout noteLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.timeView = timeView;
        this.personalText = personalText;
        this.personalView = personalView;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.noteLayout = noteLayout;
    }

}
