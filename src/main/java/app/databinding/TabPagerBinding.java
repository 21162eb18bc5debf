/*
 * Base binding that stores five views of a tabbed screen (a logo image, a divider, a container, a
 * TabLayout and a ViewPager) once, as final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters are assigned by name, so only the caller's argument order decides which view
     * lands in each field. divider is typed as View and accepts any view.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView logoImage, View divider, LinearLayout container, TabLayout tabLayout,
                              ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.divider = divider;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
