/*
 * Abstract holder for the views of a check-in screen. A subclass finds the views in the layout and
 * passes them in, and this class keeps them as public final fields. includedLayout is a nested
 * TitleLayoutBinding, so callers reach the title bar's views through it rather than directly.
 * There is no state or behaviour beyond the stored references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the check-in screen: the week pager, the points total, the verse with its date, the
 * team (left) and my-data (right) buttons, the included title bar, and the frame captured when the
 * check-in is shared.
 */
public abstract class CheckinActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bottomLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager checkinDatesPager;
    @NonNull
    public final android.widget.TextView checkinTotalText;
    @NonNull
    public final android.widget.TextView dayText;
    /**
     * This is a nested binding for an included layout, not a View; its own fields hold the title
     * bar's views.
     */
    @NonNull
    public final TitleLayoutBinding includedLayout;
    @NonNull
    public final android.widget.TextView leftButton;
    @NonNull
    public final android.widget.TextView monthYearText;
    @NonNull
    public final android.widget.LinearLayout pointsLayout;
    @NonNull
    public final android.widget.TextView rightButton;
    @NonNull
    public final android.widget.FrameLayout shareContent;
    @NonNull
    public final android.widget.TextView verseContentText;
    @NonNull
    public final android.widget.TextView verseTitleText;

    /**
     * The parameter order differs from the field order below. Many parameters share the TextView
     * type, so a subclass that swaps two of them still compiles but fills the wrong fields.
     */
    public CheckinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager checkinDatesPager
        , android.widget.LinearLayout pointsLayout, android.widget.TextView checkinTotalText
        , android.widget.LinearLayout checkinPointNumLayout, android.widget.ImageView dateBgImage
        , android.widget.TextView dayText, android.widget.TextView monthYearText
        , android.widget.TextView leftButton, androidx.recyclerview.widget.RecyclerView bottomLayout
        , android.widget.TextView rightButton, android.widget.TextView verseTitleText
        , android.widget.TextView verseContentText, TitleLayoutBinding includedLayout
        , android.widget.FrameLayout shareContent) {
        // Only the binding component, the root and the field count reach ViewDataBinding; the
        // views are assigned after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.checkinDatesPager = checkinDatesPager;
        this.checkinTotalText = checkinTotalText;
        this.dayText = dayText;
        this.includedLayout = includedLayout;
        this.leftButton = leftButton;
        this.monthYearText = monthYearText;
        this.pointsLayout = pointsLayout;
        this.rightButton = rightButton;
        this.shareContent = shareContent;
        this.verseContentText = verseContentText;
        this.verseTitleText = verseTitleText;
    }

}
