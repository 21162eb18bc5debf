/*
 * Holds final references to the index dialog's views for the code that sets up its tabs and
 * colours. A mapping subclass calls the constructor once with every view. ViewDataBinding is set
 * up first, and then each field is assigned once, with no later changes from this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the audio Bible's book and chapter index dialog: the close icon and cancel text, the
 * heading, the tab strip with its pager, and the dividers recoloured by the day/night mode.
 */
public abstract class TabsBinding extends ViewDataBinding {

    /**
     * bottomDivider, sideDivider and topDivider are plain Views, so only generic View calls such
     * as setting a background colour apply without a cast.
     */
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.view.View sideDivider;
    @NonNull
    public final android.widget.LinearLayout tabContainer;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;


    /**
     * Parameters follow their own order, iconImage first and viewPager last, not the field order,
     * and callers must pass them exactly so.
     */
    public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage, android.view.View bottomDivider
        , android.widget.TextView titleText, android.widget.LinearLayout tabContainer
        , com.google.android.material.tabs.TabLayout tabLayout, android.view.View sideDivider
        , android.widget.FrameLayout titleLayout, android.widget.TextView countText
        , android.view.View topDivider, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.countText = countText;
        this.iconImage = iconImage;
        this.sideDivider = sideDivider;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.viewPager = viewPager;
    }

}
