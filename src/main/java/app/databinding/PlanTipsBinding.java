package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the plan reminder tips screen: the skip and "remind me later" buttons, the guide's
 * title (tvConfirm) and text (tvChangeFont), and the continue link.
 */
public abstract class PlanTipsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView continueBtn;
    @NonNull
    public final android.widget.TextView skipBtn;
    @NonNull
    public final android.widget.TextView tvChangeFont;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvGuideContinue;


    public PlanTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llOverGuide, android.widget.TextView skipBtn
        , android.widget.TextView tvGuideContinue, android.widget.TextView tvChangeFont
        , android.widget.TextView tvConfirm, android.widget.TextView continueBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueBtn = continueBtn;
        this.skipBtn = skipBtn;
        this.tvChangeFont = tvChangeFont;
        this.tvConfirm = tvConfirm;
        this.tvGuideContinue = tvGuideContinue;
    }

}
