package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A typed holder for the views of a summary layout. Every field is final and assigned exactly
 * once, in the constructor.
 */
public abstract class MyDataSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters are not in field order: footerLayout, scoreText and statusText come before
   * headerLayout. Swapping same-typed TextView or RelativeLayout arguments still compiles but
   * binds the wrong views.
   */
  public MyDataSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView dateText, RelativeLayout footerLayout, TextView scoreText,
      TextView statusText, RelativeLayout headerLayout, LinearLayout listLayout, View divider,
      TextView subtitleText, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.dateText = dateText;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.listLayout = listLayout;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }
}
