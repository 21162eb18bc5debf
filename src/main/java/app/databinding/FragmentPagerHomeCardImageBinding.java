/*
 * Holds the image-card home page's views as public final fields for the code that drives that
 * page. A concrete subclass finds the views and passes them through one long positional
 * constructor. After ViewDataBinding is set up, the constructor assigns the fields once, by name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home card with the day's image: the verse with copy and share, the prayer card,
 * check-in with its red dot, and the Bible, quiz and search shortcuts. The section titles are the
 * texts in their sections: tvVerseTitle the verse label, tvTodayPray the prayer label,
 * tvShortcutTitle the Bible shortcut's text.
 */
public abstract class FragmentPagerHomeCardImageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flHomeCheckin;
    @NonNull
    public final android.widget.FrameLayout flHomePray;
    @NonNull
    public final android.widget.ImageView ivCheckinRedPoint;
    @NonNull
    public final android.widget.ImageView ivHomeBible;
    @NonNull
    public final android.widget.ImageView ivHomeCopy;
    @NonNull
    public final android.widget.ImageView ivHomeImage;
    @NonNull
    public final android.widget.ImageView ivHomeQuiz;
    @NonNull
    public final android.widget.ImageView ivHomeSearch;
    @NonNull
    public final android.widget.ImageView ivHomeShare;
    @NonNull
    public final android.widget.ImageView ivPrayDone;
    /**
     * Typed as RoundLinearLayout rather than LinearLayout, so code that needs that view's own
     * methods can call them on this field without a cast.
     */
    @NonNull
    public final com.dradaza.bible.views.RoundLinearLayout llCardBottom;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llHomeBibleEnter;
    @NonNull
    public final android.widget.LinearLayout llHomeQuiz;
    @NonNull
    public final android.widget.LinearLayout llHomeSearch;
    /**
     * Kept as its own NestedScrollView field so scroll calls need no cast. ViewDataBinding
     * separately keeps the _root view that getRoot returns.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;
    @NonNull
    public final android.widget.TextView tvHomeDate;
    @NonNull
    public final android.widget.TextView tvHomeOneDayContent;
    @NonNull
    public final android.widget.TextView tvHomeOneDayTitle;
    @NonNull
    public final android.widget.TextView tvPrayButton;
    @NonNull
    public final android.widget.TextView tvShortcutTitle;
    @NonNull
    public final android.widget.TextView tvTodayPray;
    @NonNull
    public final android.widget.TextView tvVerseTitle;


    /**
     * Views must be passed in exactly this order, which mixes layouts, images and texts
     * differently from the field list. For example, tvPrayButton is the third view argument.
     * Arguments of the same type would be accepted in the wrong slot without any error.
     */
    public FragmentPagerHomeCardImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flHomeCheckin, android.widget.FrameLayout flHomePray
        , android.widget.TextView tvPrayButton, android.widget.RelativeLayout gotoPrayBtnLayout
        , android.widget.ImageView ivPrayDone, android.widget.ImageView ivHomeBible
        , android.widget.ImageView ivHomeCheckinBtn, android.widget.ImageView ivCheckinRedPoint
        , android.widget.ImageView ivHomeCopy, android.widget.ImageView ivHomeQuiz
        , android.widget.ImageView ivHomeSearch, android.widget.ImageView ivHomeShare
        , android.widget.ImageView ivHomeImage, android.widget.LinearLayout llCopyShareLayout
        , android.widget.LinearLayout llHomeBibleEnter
        , com.dradaza.bible.views.RoundLinearLayout llCardBottom
        , android.widget.LinearLayout llContent, android.widget.LinearLayout llHomeQuiz
        , android.widget.LinearLayout llHomeSearch, android.widget.FrameLayout prayTextLayout
        , androidx.core.widget.NestedScrollView rootView, android.widget.TextView tvVerseLabel
        , android.widget.TextView tvShortcutTitle, android.widget.TextView tvHomeOneDayContent
        , android.widget.TextView tvHomeOneDayTitle, android.widget.TextView tvTodayPray
        , android.widget.TextView tvHomeQuiz, android.widget.TextView tvHomeSearch
        , android.widget.TextView tvHomeDate) {
        // ViewDataBinding is set up with the root and local field count before any field is
        // assigned. _localFieldCount is passed through as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeCheckin = flHomeCheckin;
        this.flHomePray = flHomePray;
        this.ivCheckinRedPoint = ivCheckinRedPoint;
        this.ivHomeBible = ivHomeBible;
        this.ivHomeCopy = ivHomeCopy;
        this.ivHomeImage = ivHomeImage;
        this.ivHomeQuiz = ivHomeQuiz;
        this.ivHomeSearch = ivHomeSearch;
        this.ivHomeShare = ivHomeShare;
        this.ivPrayDone = ivPrayDone;
        this.llCardBottom = llCardBottom;
        this.llContent = llContent;
        this.llHomeBibleEnter = llHomeBibleEnter;
        this.llHomeQuiz = llHomeQuiz;
        this.llHomeSearch = llHomeSearch;
        this.rootView = rootView;
        this.tvHomeDate = tvHomeDate;
        this.tvHomeOneDayContent = tvHomeOneDayContent;
        this.tvHomeOneDayTitle = tvHomeOneDayTitle;
        this.tvPrayButton = tvPrayButton;
        this.tvShortcutTitle = tvShortcutTitle;
        this.tvTodayPray = tvTodayPray;
        // tvVerseTitle takes the argument named tvVerseLabel, the twenty-second view argument,
        // between rootView and tvShortcutTitle. Renaming either one needs care to keep this
        // pairing.
        this.tvVerseTitle = tvVerseLabel;
    }

}
