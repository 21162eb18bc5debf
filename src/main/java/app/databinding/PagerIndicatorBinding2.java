/*
 * Abstract binding for a pager indicator layout that keeps the HomePagerIndicatorView as a public
 * final field, assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.HomePagerIndicatorView;

public abstract class PagerIndicatorBinding2 extends ViewDataBinding {
    @NonNull
    public final HomePagerIndicatorView indicator;

    public PagerIndicatorBinding2(Object _bindingComponent, View _root, int _localFieldCount, HomePagerIndicatorView indicator, LinearLayout indicatorContainer) {
        // Sets up ViewDataBinding before the indicator is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
    }
}
