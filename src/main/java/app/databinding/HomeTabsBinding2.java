/*
 * Abstract data-binding base exposing the views of a tabbed home layout: an icon, a ViewPager2
 * with a tab strip, title and subtitle text, a count with two icons beside it, an overlay frame
 * and an ImageTextView action button. A concrete subclass maps the layout, casts each slot and
 * calls the constructor. The constructor hands the first three arguments to ViewDataBinding and
 * keeps the views in final fields for callers to read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dradaza.bible.views.ImageTextView;

public abstract class HomeTabsBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout frame;
    /**
     * Page container; the tabs LinearLayout is a separate view, and nothing in this class links
     * tab selection to the pages.
     */
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final LinearLayout tabs;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView afterCountAdIcon;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final TextView countText;
    /**
     * A second FrameLayout beside frame, with the same type, so the two depend entirely on the
     * order the subclass passes them in.
     */
    @NonNull
    public final FrameLayout overlay;
    @NonNull
    public final ImageTextView actionButton;

    /**
     * Subclasses fill these parameters positionally from their bindings array. Swapping two
     * same-typed parameters, such as afterCountAdIcon and nextIcon, would compile and bind the wrong view.
     */
    public HomeTabsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, FrameLayout frame, ViewPager2 pager, LinearLayout tabs, TextView titleText,
        TextView subtitleText, ImageView afterCountAdIcon, ImageView nextIcon, TextView countText,
        FrameLayout overlay, ImageTextView actionButton, LinearLayout container) {
        // Runs first, so the base ViewDataBinding is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.frame = frame;
        this.pager = pager;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.afterCountAdIcon = afterCountAdIcon;
        this.nextIcon = nextIcon;
        this.countText = countText;
        this.overlay = overlay;
        this.actionButton = actionButton;
    }

}
