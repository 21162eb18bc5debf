/*
 * Gives typed access to a row's views, six ImageViews, a label TextView and a root RelativeLayout,
 * plus a bindable CrossWordItemBean that concrete subclasses receive through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.entity.crossword.CrossWordItemBean;

public abstract class CrossWordItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Nothing in this class assigns it; it is left to setItem implementations and may be null.
   */
  @Bindable
  public CrossWordItemBean mItem;

  /**
   * The ImageView parameters come as check, icon, left, right, close, mixed in among the other
   * views; they share one type, so passing them in another order still compiles but wires the
   * wrong icons.
   */
  public CrossWordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkIcon, TextView labelText, ImageView iconView, LinearLayout layout,
      RelativeLayout rootLayout, ImageView leftIcon, ImageView rightIcon, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.closeIcon = closeIcon;
    this.leftIcon = leftIcon;
    this.iconView = iconView;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
    this.rightIcon = rightIcon;
  }

  public abstract void setItem(@Nullable CrossWordItemBean item);
}
