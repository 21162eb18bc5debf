/*
 * Abstract binding for an app-bar layout that keeps two included bindings, homeBinding and header,
 * as public fields. Its constructor hands the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class AppBarBinding extends ViewDataBinding {
  @NonNull
  public final MainContentBinding homeBinding;
  @NonNull
  public final TitleLayoutBinding header;
  /**
   * A subclass supplies the resolved views and nested bindings, and the two nested bindings are
   * stored as fields.
   */
  public AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MainContentBinding homeBinding, TabLayout tabLayout, LinearLayout tabs,
      TitleLayoutBinding header, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBinding = homeBinding;
    this.header = header;
  }
}
