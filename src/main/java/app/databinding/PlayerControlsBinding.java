/*
 * Abstract data-binding base for a control layout with top and bottom frames, speed and step image
 * buttons, two seek bars, several labels, three divider views and two ImageTextView buttons. A
 * concrete subclass passes in every mapped view. The constructor forwards the binding arguments to
 * ViewDataBinding and keeps the two frames, the three dividers and the two ImageTextView buttons
 * in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.ImageTextView;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final View dividerLeft;
    @NonNull
    public final View dividerRight;
    @NonNull
    public final View dividerCenter;
    @NonNull
    public final ImageTextView leftButton;
    @NonNull
    public final ImageTextView rightButton;

    /**
     * The three divider parameters are plain Views and the two buttons share ImageTextView, so
     * their order must match the subclass's casts; a swap compiles silently.
     */
    public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameTop, FrameLayout frameBottom, LinearLayout bottomButtons,
        ImageView speedDown, ImageView bottomDown, ImageView bottomUp, ImageView speedUp,
        View dividerLeft, View dividerRight, View dividerCenter, LinearLayout topButtons,
        SeekBar seekLeft, SeekBar seekRight, TextView labelLeft, TextView labelRight,
        TextView labelCenter, TextView labelSpeed, ImageTextView leftButton,
        ImageTextView rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.dividerCenter = dividerCenter;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

}
