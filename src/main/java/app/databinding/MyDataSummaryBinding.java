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
   * The parameters follow the reminder layout's view ids in alphabetical order (morning text,
   * time and row, night text, time and row, content, line, skip, title, understand), the order
   * in which the binding passes its views. Swapping same-typed TextView or RelativeLayout
   * arguments still compiles but binds the wrong views.
   */
  public MyDataSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, RelativeLayout headerLayout, TextView scoreText,
      TextView countText, RelativeLayout footerLayout, LinearLayout listLayout, View divider,
      TextView dateText, TextView timeText, TextView statusText) {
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
