package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a title layout with date, title and footer areas.
 */
public abstract class BaseReadTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;

    @NonNull
    public final FrameLayout dateView;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout footerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView lineView;

    @NonNull
    public final LinearLayout middleView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout titleView;

    /**
     * Views arrive by position, so subclasses must pass them in exactly this order. No null check
     * is done on them.
     */
    public BaseReadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, FrameLayout dateView, LinearLayout middleView,
                                   TextView dayText, TextView dateText, ImageView lineView,
                                   TextView titleText, TextView nameText, FrameLayout titleView,
                                   TextView footerText, LinearLayout footerView, TextView rightText,
                                   TextView titleTopText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.dateView = dateView;
        this.middleView = middleView;
        this.dayText = dayText;
        this.dateText = dateText;
        this.lineView = lineView;
        this.titleText = titleText;
        this.nameText = nameText;
        this.titleView = titleView;
        this.footerText = footerText;
        this.footerView = footerView;
        this.rightText = rightText;
    }

}
