package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.views.ImageTextView;

/**
 * Base binding for the settings screen. The subclass supplies every view positionally.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final FrameLayout bodyFrame;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageTextView tabFive;

  @NonNull
  public final ImageTextView tabFour;

  @NonNull
  public final ImageTextView tabOne;

  @NonNull
  public final ImageTextView tabThree;

  @NonNull
  public final ImageTextView tabTwo;

  /**
   * Six plain View arguments and five ImageTextView tabs sit side by side, and the compiler
   * accepts any permutation of them. The order must match what the subclass passes, not the field
   * order above.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, View dividerTop, LinearLayout actionBar, FrameLayout bodyFrame,
      View footerDivider, View overlayView, NestedScrollView scrollContainer,
      RecyclerView itemList, View separatorOne, LinearLayout bottomBar, ImageTextView tabOne,
      ImageTextView tabTwo, ImageTextView tabThree, ImageTextView tabFour, ImageTextView tabFive,
      View separatorTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.actionBar = actionBar;
    this.bodyFrame = bodyFrame;
    this.footerDivider = footerDivider;
    this.overlayView = overlayView;
    this.scrollContainer = scrollContainer;
    this.itemList = itemList;
    this.separatorOne = separatorOne;
    this.bottomBar = bottomBar;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
    this.separatorTwo = separatorTwo;
  }
}
