/*
 * Abstract ViewDataBinding that keeps twelve views of one layout as public final fields. They are
 * set once in the constructor and never reassigned, so a subclass exposes them to callers without
 * further view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseReadTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView failDescText;

    @NonNull
    public final FrameLayout dateView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView returnOrNextBtn;

    @NonNull
    public final LinearLayout successLayout;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final ImageView resultImage;

    @NonNull
    public final LinearLayout failLayout;

    @NonNull
    public final TextView playAgainBtn;

    @NonNull
    public final TextView tryAgainBtn;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout resurgenceBtn;

    /**
     * The first three arguments go to ViewDataBinding before any field is set. The view arguments
     * follow a different order from the field declarations: closeBtn comes first and tryAgainBtn
     * twelfth. A subclass has to match this parameter list position by position, because several
     * neighbouring parameters share the type TextView, so a swap would still compile and fill the
     * wrong field.
     */
    public BaseReadTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeBtn, FrameLayout dateView, LinearLayout failLayout,
                                   TextView descText, TextView failDescText, ImageView resultImage,
                                   TextView titleText, TextView playAgainBtn, FrameLayout resurgenceBtn,
                                   TextView returnOrNextBtn, LinearLayout successLayout, TextView tryAgainBtn,
                                   TextView titleTopText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.dateView = dateView;
        this.failLayout = failLayout;
        this.descText = descText;
        this.failDescText = failDescText;
        this.resultImage = resultImage;
        this.titleText = titleText;
        this.playAgainBtn = playAgainBtn;
        this.resurgenceBtn = resurgenceBtn;
        this.returnOrNextBtn = returnOrNextBtn;
        this.successLayout = successLayout;
        this.tryAgainBtn = tryAgainBtn;
    }

}
