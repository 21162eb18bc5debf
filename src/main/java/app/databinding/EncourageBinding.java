/*
 * Declares the encouragement screen's views plus a bindable EncourageModel. A concrete subclass
 * passes the views into the constructor and implements setModel, so the screen's texts can be
 * filled from the model during binding. The view fields are final and assigned once after
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.entity.EncourageModel;

/**
 * Views of the encouragement screen shown after a finished task: the animation, the texts bound
 * from the model variable, and the panel offering to turn the reminder on.
 */
public abstract class EncourageBinding extends ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animView;
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.TextView descr1Text;
    @NonNull
    public final android.widget.TextView descr2Text;
    @NonNull
    public final android.widget.TextView doneBtn;
    @NonNull
    public final android.widget.TextView notifyOpenBtn;
    @NonNull
    public final android.widget.LinearLayout notifyTipLayout;
    @NonNull
    public final android.widget.TextView subTitleText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    protected EncourageModel model;


    /**
     * Callers must pass views in this parameter order, which is not the field order. For example,
     * doneBtn is the ninth view argument but the fifth field declared, and all the TextView
     * arguments would accept each other without a compile error.
     */
    public EncourageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animView, android.widget.ImageView backBtn
        , android.widget.TextView descr1Text, android.widget.TextView descr2Text
        , android.widget.TextView notifyOpenBtn, android.view.View reminderLine
        , android.widget.LinearLayout notifyTipLayout, android.widget.TextView tipText
        , android.widget.TextView doneBtn, android.widget.TextView subTitleText
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animView = animView;
        this.backBtn = backBtn;
        this.descr1Text = descr1Text;
        this.descr2Text = descr2Text;
        this.doneBtn = doneBtn;
        this.notifyOpenBtn = notifyOpenBtn;
        this.notifyTipLayout = notifyTipLayout;
        this.subTitleText = subTitleText;
        this.tipText = tipText;
        this.titleText = titleText;
    }

    /**
     * The model is nullable, so the concrete binding has to handle a null model when it binds.
     */
    public abstract void setModel(@Nullable EncourageModel model);

}
