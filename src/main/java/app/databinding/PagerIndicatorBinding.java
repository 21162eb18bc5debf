/*
 * Holds the pager and its indicator view from a home layout as public fields. The class is
 * abstract, so a subclass locates both views and passes them to this constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a home pager with its indicator (NewHomeFragment).
 */
public abstract class PagerIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final com.dradaza.bible.views.HomePagerIndicatorView pagerIndicator;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public PagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dradaza.bible.views.HomePagerIndicatorView indicatorView
        , androidx.viewpager.widget.ViewPager vpHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerIndicator = indicatorView;
        this.viewPager = vpHome;
    }

}
