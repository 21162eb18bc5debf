package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVerseBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Parameter order differs from field order. The three ImageView arguments are interchangeable to
   * the compiler, so keep them in exactly this sequence.
   */
  public ItemVerseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descText, ImageView arrowIcon, TextView titleText, ImageView leftIcon,
      FrameLayout iconContainer, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.iconContainer = iconContainer;
    this.rightIcon = rightIcon;
  }
}
