/*
 * Holds final references to the mood topic card's views for the code that drives its flip, confirm
 * and done states. A mapping subclass calls the constructor once with all twenty-six views in
 * layout order. ViewDataBinding is set up first, then the fields are assigned once each, three of
 * them under names that differ from their parameters. The class never reads or changes the views
 * afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the mood topic card: the guide side (frontView) that flips (flipImage) to the result
 * side (backView) with the verse and its
 * reference, the confirm button made of an icon that scales and two rings that fade, the ad and
 * normal hints, and the like and share buttons shown once it is done.
 */
public abstract class TopicBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout adHint;
    @NonNull
    public final android.widget.ImageView backView;
    /**
     * Set from the constructor's backButton parameter.
     */
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.FrameLayout confirmButton;
    @NonNull
    public final android.widget.ImageView confirmIcon;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.RelativeLayout doneView;
    @NonNull
    public final android.widget.ImageView fadingImage;
    @NonNull
    public final android.widget.ImageView fadingView;
    /**
     * Set from the imageFrame parameter. It is a RelativeLayout, unlike frontView and backView,
     * which are ImageViews.
     */
    @NonNull
    public final android.widget.RelativeLayout flipImage;
    @NonNull
    public final android.widget.ImageView frontView;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.LinearLayout hintView;
    @NonNull
    public final android.widget.ImageView likeButton;
    @NonNull
    public final android.widget.TextView normalHint;
    @NonNull
    public final android.widget.TextView referenceText;
    @NonNull
    public final android.widget.LinearLayout resultExtraView;
    /**
     * Set from the contentLayout parameter.
     */
    @NonNull
    public final android.widget.LinearLayout resultView;
    @NonNull
    public final android.widget.ImageView shareImageButton;
    @NonNull
    public final android.widget.ImageView shareTextButton;
    @NonNull
    public final android.widget.TextView tipsTitle;
    @NonNull
    public final android.widget.LinearLayout topicContainer;

    /**
     * Arguments must follow this order, backButton first and contentText last, which is unlike the
     * field order. ImageViews, TextViews and LinearLayouts each repeat many times, so swapping two
     * of one type compiles and binds the wrong view.
     */
    public TopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton, android.widget.ImageView confirmIcon
        , android.widget.ImageView fadingImage, android.widget.ImageView fadingView
        , android.widget.ImageView likeButton, android.widget.LinearLayout topicContainer
        , android.widget.FrameLayout confirmButton, android.widget.ImageView shareImageButton
        , android.widget.ImageView shareTextButton, android.widget.TextView hintText
        , android.widget.ImageView frontView, android.widget.ImageView backView
        , android.widget.LinearLayout resultExtraView, android.widget.LinearLayout adHint
        , android.widget.TextView confirmText, android.widget.LinearLayout contentLayout
        , android.widget.RelativeLayout imageFrame, android.widget.ImageView topicLockedIconBody
        , android.widget.ImageView topicLockedIconTop, android.widget.RelativeLayout doneView
        , android.widget.LinearLayout hintView, android.widget.TextView normalHint
        , android.widget.TextView tipsTitle, android.widget.TextView tvTopTitle
        , android.widget.TextView referenceText, android.widget.TextView contentText) {
        // ViewDataBinding is set up before the fields. Each field is then written exactly once, so
        // renaming a parameter means updating its matching line below.
        super(_bindingComponent, _root, _localFieldCount);
        this.adHint = adHint;
        this.backView = backView;
        this.closeButton = backButton;
        this.confirmButton = confirmButton;
        this.confirmIcon = confirmIcon;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.doneView = doneView;
        this.fadingImage = fadingImage;
        this.fadingView = fadingView;
        this.flipImage = imageFrame;
        this.frontView = frontView;
        this.hintText = hintText;
        this.hintView = hintView;
        this.likeButton = likeButton;
        this.normalHint = normalHint;
        this.referenceText = referenceText;
        this.resultExtraView = resultExtraView;
        this.resultView = contentLayout;
        this.shareImageButton = shareImageButton;
        this.shareTextButton = shareTextButton;
        this.tipsTitle = tipsTitle;
        this.topicContainer = topicContainer;
    }

}
