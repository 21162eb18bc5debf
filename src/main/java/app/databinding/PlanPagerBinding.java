/*
 * Exposes the included TitleLayoutBinding as titleLayout, a public final field. The constructor
 * forwards the binding component, root view and local field count to ViewDataBinding before
 * assigning that field. Its long positional list of header, pager and text views must be passed in
 * the declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PlanPagerBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutBinding titleLayout;

  public PlanPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, LinearLayout headerTitle, LinearLayout headerContent,
      LinearLayout headerDateLayout, LinearLayout amountLayout, LinearLayout completeLayout,
      ViewPager appSimpleViewPager, TextView amountText, TextView completeText, TextView daysText,
      TextView dayText, TextView mon1Text, TextView mon2Text, TextView mon3Text,
      TitleLayoutBinding titleLayout, ImageView vipIcon, ImageView background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }
}
