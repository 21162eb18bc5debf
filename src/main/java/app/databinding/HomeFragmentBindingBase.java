/*
 * Holds typed references to the home tab's views so fragment code can reach them without lookups
 * by id. A concrete subclass finds the views in the inflated layout and hands them to the
 * constructor, which stores them in final fields once; the set of views then stays fixed for the
 * life of the binding. The parameter list is positional, so a subclass must pass each view in
 * exactly the declared order. Neighbouring parameters share types, so a swap would still compile.
 * No binding variables or observable state live here; ViewDataBinding owns rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home tab (v4): the day's image and verse with copy and share, the morning or
 * night prayer card, the check-in button with its red dot, and the Bible, quiz and search
 * shortcuts. The section headers are the texts in their sections: verseLabelText is the verse
 * label, prayTextLabel the prayer label, shortcutHeaderText the Bible shortcut's text; the guide
 * taps the check-in (checkInLayout) and prayer (prayLayout) entries.
 */
public abstract class HomeFragmentBindingBase extends ViewDataBinding {

    /**
     * Every field is final and marked non-null. Each is set exactly once by the constructor, so
     * the non-null promise holds only if the subclass passes a real view for every slot.
     */
    @NonNull
    public final android.widget.LinearLayout bibleEnterLayout;
    @NonNull
    public final android.widget.ImageView bibleIcon;
    @NonNull
    public final com.dradaza.bible.views.RoundLinearLayout cardBottomLayout;
    @NonNull
    public final android.widget.ImageView checkInIcon;
    @NonNull
    public final android.widget.FrameLayout checkInLayout;
    @NonNull
    public final android.widget.ImageView checkInRedPoint;
    @NonNull
    public final android.widget.ImageView copyButton;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.ImageView dayImage;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.TextView oneDayContentText;
    @NonNull
    public final android.widget.TextView oneDayTitleText;
    @NonNull
    public final android.widget.ImageView prayDoneView;
    @NonNull
    public final android.widget.FrameLayout prayLayout;
    @NonNull
    public final android.widget.TextView prayStateText;
    @NonNull
    public final android.widget.TextView prayTextLabel;
    @NonNull
    public final android.widget.ImageView quizIcon;
    @NonNull
    public final android.widget.LinearLayout quizLayout;
    /**
     * NestedScrollView takes part in nested scrolling, so scrolling inside a nested scrolling
     * child stays coordinated with this outer container.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.ImageView shareButton;
    @NonNull
    public final android.widget.TextView shortcutHeaderText;
    @NonNull
    public final android.widget.TextView verseLabelText;


    /**
     * ViewDataBinding is set up first, since Java requires the super call before any field
     * assignment; the local field count tells the base how many observable slots the subclass
     * tracks. The view arguments are then copied into fields by name, so which field gets which
     * argument depends on the names, not on the position in the list.
     */
    public HomeFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout devotionFragmentLayout
        , android.widget.FrameLayout checkInLayout, android.widget.FrameLayout prayLayout
        , android.widget.TextView prayStateText, android.widget.RelativeLayout gotoPrayBtnLayout
        , android.widget.ImageView prayDoneView, android.widget.ImageView bibleIcon
        , android.widget.ImageView checkInIcon, android.widget.ImageView checkInRedPoint
        , android.widget.ImageView copyButton, android.widget.ImageView quizIcon
        , android.widget.ImageView searchIcon, android.widget.ImageView shareButton
        , android.widget.ImageView dayImage, android.widget.LinearLayout llCopyShareLayout
        , android.widget.LinearLayout bibleEnterLayout
        , com.dradaza.bible.views.RoundLinearLayout cardBottomLayout
        , android.widget.LinearLayout headerLayout, android.widget.LinearLayout quizLayout
        , android.widget.LinearLayout searchLayout, android.widget.FrameLayout planFragmentLayout
        , android.widget.FrameLayout prayTextLayout, android.widget.FrameLayout quickFragmentLayout
        , androidx.core.widget.NestedScrollView scrollView, android.widget.TextView verseLabelText
        , android.widget.TextView shortcutHeaderText, android.widget.TextView oneDayContentText
        , android.widget.TextView oneDayTitleText, android.widget.TextView prayTextLabel
        , android.widget.TextView tvHomeQuiz, android.widget.TextView tvHomeSearch
        , android.widget.TextView dateText, android.widget.FrameLayout voiceFragmentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments follow alphabetical field order rather than argument order. Because each
        // field is final, the compiler rejects a missing or doubled assignment.
        this.bibleEnterLayout = bibleEnterLayout;
        this.bibleIcon = bibleIcon;
        this.cardBottomLayout = cardBottomLayout;
        this.checkInIcon = checkInIcon;
        this.checkInLayout = checkInLayout;
        this.checkInRedPoint = checkInRedPoint;
        this.copyButton = copyButton;
        this.dateText = dateText;
        this.dayImage = dayImage;
        this.headerLayout = headerLayout;
        this.oneDayContentText = oneDayContentText;
        this.oneDayTitleText = oneDayTitleText;
        this.prayDoneView = prayDoneView;
        this.prayLayout = prayLayout;
        this.prayStateText = prayStateText;
        this.prayTextLabel = prayTextLabel;
        this.quizIcon = quizIcon;
        this.quizLayout = quizLayout;
        this.scrollView = scrollView;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.shareButton = shareButton;
        this.shortcutHeaderText = shortcutHeaderText;
        this.verseLabelText = verseLabelText;
    }

}
