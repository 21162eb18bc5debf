package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReadPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters run icon, frame, top, bottom and content, then the four texts, which differs
   * from the field order. Two RelativeLayouts and four TextViews share types, so swapped
   * arguments compile but bind the wrong views.
   */
  public ReadPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, FrameLayout frameLayout, RelativeLayout topLayout,
      RelativeLayout bottomLayout, LinearLayout contentLayout, TextView titleText,
      TextView subtitleText, TextView valueText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.footerText = footerText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.valueText = valueText;
  }
}
