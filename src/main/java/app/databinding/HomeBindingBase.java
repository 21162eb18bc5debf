/*
 * Holds the home pager page's views as public final fields for the code that drives that page. A
 * concrete subclass finds each view and passes it through one positional constructor. The
 * constructor sets up ViewDataBinding first and then assigns every field once, so the references
 * stay fixed for the binding's life.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home pager page: the header image, the verse of the day with copy and share,
 * the prayer card with its hint, check-in with its dot, and the Bible, quiz and search
 * shortcuts.
 */
public abstract class HomeBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flHomeCheckin;
    @NonNull
    public final android.widget.FrameLayout flHomePray;
    @NonNull
    public final android.widget.ImageView ivHomeBible;
    @NonNull
    public final android.widget.ImageView ivHomeCheckin;
    @NonNull
    public final android.widget.ImageView ivHomeCheckinDot;
    @NonNull
    public final android.widget.ImageView ivHomeCopy;
    @NonNull
    public final android.widget.ImageView ivHomeHead;
    @NonNull
    public final android.widget.ImageView ivHomeQuiz;
    @NonNull
    public final android.widget.ImageView ivHomeSearch;
    @NonNull
    public final android.widget.ImageView ivHomeShare;
    /**
     * An ImageView, although the matching title text is tvHomeOneDayTitle. The two are separate
     * views in the verse header.
     */
    @NonNull
    public final android.widget.ImageView ivOneDayTitle;
    @NonNull
    public final android.widget.ImageView ivPrayDone;
    /**
     * Typed as LinearLayout despite its iv prefix, so ImageView calls such as setImageResource are
     * not available on it. Treat it as a container.
     */
    @NonNull
    public final android.widget.LinearLayout ivPrayHint;
    @NonNull
    public final android.widget.LinearLayout llHomeBibleEnter;
    @NonNull
    public final android.widget.LinearLayout llHomeQuiz;
    @NonNull
    public final android.widget.LinearLayout llHomeSearch;
    /**
     * The LinearLayout around the verse of the day. tvHomeOneDayContent is a separate TextView
     * field.
     */
    @NonNull
    public final android.widget.LinearLayout llOneDayContent;
    @NonNull
    public final android.widget.TextView tvHomeBible;
    @NonNull
    public final android.widget.TextView tvHomeDate;
    @NonNull
    public final android.widget.TextView tvHomeOneDayContent;
    @NonNull
    public final android.widget.TextView tvHomeOneDayTitle;
    @NonNull
    public final android.widget.TextView tvHomePray;
    @NonNull
    public final android.widget.TextView tvHomePrayText;
    @NonNull
    public final android.widget.TextView tvHomeQuiz;
    @NonNull
    public final android.widget.TextView tvHomeSearch;


    /**
     * The parameter order differs from the field order, so callers must follow this list. For
     * example, tvHomePray is the third view argument and ivPrayHint the eighteenth, after
     * llOneDayContent. Many arguments share a type, so a misplaced view still compiles.
     */
    public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flHomeCheckin, android.widget.FrameLayout flHomePray
        , android.widget.TextView tvHomePray, android.widget.ImageView ivPrayDone
        , android.widget.ImageView ivHomeHead, android.widget.ImageView ivHomeBible
        , android.widget.ImageView ivHomeCheckin, android.widget.ImageView ivHomeCheckinDot
        , android.widget.ImageView ivHomeCopy, android.widget.ImageView ivOneDayTitle
        , android.widget.ImageView ivHomeQuiz, android.widget.ImageView ivHomeSearch
        , android.widget.ImageView ivHomeShare, android.widget.LinearLayout llHomeBibleEnter
        , android.widget.LinearLayout llHomeQuiz, android.widget.LinearLayout llHomeSearch
        , android.widget.LinearLayout llOneDayContent, android.widget.LinearLayout ivPrayHint
        , android.widget.TextView tvHomeBible, android.widget.TextView tvHomeOneDayContent
        , android.widget.TextView tvHomeOneDayTitle, android.widget.TextView tvHomePrayText
        , android.widget.TextView tvHomeQuiz, android.widget.TextView tvHomeSearch
        , android.widget.TextView tvHomeDate, android.widget.TextView tvPrayTo) {
        // The root, binding component and local field count go to ViewDataBinding before any field
        // is assigned. _localFieldCount is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeCheckin = flHomeCheckin;
        this.flHomePray = flHomePray;
        this.ivHomeBible = ivHomeBible;
        this.ivHomeCheckin = ivHomeCheckin;
        this.ivHomeCheckinDot = ivHomeCheckinDot;
        this.ivHomeCopy = ivHomeCopy;
        this.ivHomeHead = ivHomeHead;
        this.ivHomeQuiz = ivHomeQuiz;
        this.ivHomeSearch = ivHomeSearch;
        this.ivHomeShare = ivHomeShare;
        this.ivOneDayTitle = ivOneDayTitle;
        this.ivPrayDone = ivPrayDone;
        this.ivPrayHint = ivPrayHint;
        this.llHomeBibleEnter = llHomeBibleEnter;
        this.llHomeQuiz = llHomeQuiz;
        this.llHomeSearch = llHomeSearch;
        this.llOneDayContent = llOneDayContent;
        this.tvHomeBible = tvHomeBible;
        this.tvHomeDate = tvHomeDate;
        this.tvHomeOneDayContent = tvHomeOneDayContent;
        this.tvHomeOneDayTitle = tvHomeOneDayTitle;
        // tvHomePray is the TextView passed third, right after the two FrameLayouts.
        // tvHomePrayText is a different TextView, passed twenty-second.
        this.tvHomePray = tvHomePray;
        this.tvHomePrayText = tvHomePrayText;
        this.tvHomeQuiz = tvHomeQuiz;
        this.tvHomeSearch = tvHomeSearch;
    }

}
