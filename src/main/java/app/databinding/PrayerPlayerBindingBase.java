/*
 * Holds the guided prayer screen's views as public final fields, so screen code can use them
 * without lookups. The constructor only stores what it is given; a concrete binding finds each
 * view by id and passes it in the order of the parameters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the guided prayer screen: the prayer text and its reference, the music and step
 * buttons, the amen button, copy and share, and the thoughts card asked for at the end.
 */
public abstract class PrayerPlayerBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.TextView amenBtn;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.TextView cardInputComplete;
    @NonNull
    public final android.widget.ImageView closeBtn;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.ImageView copyBtn;
    /**
     * Filled from sub_title_line_2 by PrayerPlayerBinding. It is a plain View, so it carries no
     * text.
     */
    @NonNull
    public final android.view.View endLine;
    @NonNull
    public final android.widget.LinearLayout llThoughts;
    @NonNull
    public final android.widget.ProgressBar musicLoading;
    @NonNull
    public final android.widget.ImageView nextBtn;
    @NonNull
    public final android.widget.ImageView playBtn;
    @NonNull
    public final android.widget.LinearLayout referenceLayout;
    /**
     * Filled from the sub_title view by PrayerPlayerBinding.
     */
    @NonNull
    public final android.widget.TextView referenceText;
    /**
     * Typed as PrayScrollView, so callers reach that view's own methods without a cast.
     */
    @NonNull
    public final com.dradaza.bible.views.PrayScrollView scrollView;
    @NonNull
    public final android.widget.ImageView shareBtn;
    /**
     * Filled from sub_title_line_1 by PrayerPlayerBinding.
     */
    @NonNull
    public final android.view.View startLine;
    /**
     * The only EditText among these fields, so typed thoughts are read from it.
     */
    @NonNull
    public final android.widget.EditText thoughtsInput;
    @NonNull
    public final android.widget.TextView thoughtsSkip;
    @NonNull
    public final android.widget.TextView thoughtsSubmit;
    @NonNull
    public final android.widget.TextView thoughtsTitle;
    @NonNull
    public final android.widget.TextView titleText;


    /**
     * The twenty-three views follow the base arguments in alphabetical field order.
     * PrayerPlayerBinding passes them by slot 1 to 23, so slot n goes to the nth view parameter;
     * for example, slot 2 goes to amenBtn.
     */
    public PrayerPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout actionLayout, android.widget.TextView amenBtn
        , android.widget.LinearLayout bottomLayout, android.widget.TextView cardInputComplete
        , android.widget.ImageView closeBtn, android.widget.LinearLayout contentLayout
        , android.widget.TextView contentText, android.widget.ImageView copyBtn
        , android.view.View endLine, android.widget.LinearLayout llThoughts
        , android.widget.ProgressBar musicLoading, android.widget.ImageView nextBtn
        , android.widget.ImageView playBtn, android.widget.LinearLayout referenceLayout
        , android.widget.TextView referenceText, com.dradaza.bible.views.PrayScrollView scrollView
        , android.widget.ImageView shareBtn, android.view.View startLine
        , android.widget.EditText thoughtsInput, android.widget.TextView thoughtsSkip
        , android.widget.TextView thoughtsSubmit, android.widget.TextView thoughtsTitle
        , android.widget.TextView titleText) {
        // Passes the local field count up; PrayerPlayerBinding gives 0, as it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.amenBtn = amenBtn;
        this.bottomLayout = bottomLayout;
        this.cardInputComplete = cardInputComplete;
        this.closeBtn = closeBtn;
        this.contentLayout = contentLayout;
        this.contentText = contentText;
        this.copyBtn = copyBtn;
        this.endLine = endLine;
        this.llThoughts = llThoughts;
        this.musicLoading = musicLoading;
        this.nextBtn = nextBtn;
        this.playBtn = playBtn;
        this.referenceLayout = referenceLayout;
        this.referenceText = referenceText;
        this.scrollView = scrollView;
        this.shareBtn = shareBtn;
        this.startLine = startLine;
        this.thoughtsInput = thoughtsInput;
        this.thoughtsSkip = thoughtsSkip;
        this.thoughtsSubmit = thoughtsSubmit;
        this.thoughtsTitle = thoughtsTitle;
        this.titleText = titleText;
    }

}
