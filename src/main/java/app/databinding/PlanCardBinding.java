/*
 * Exposes the image FrameLayout and content LinearLayout of a card as public final fields. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores those two views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.RoundImageView;

public abstract class PlanCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final LinearLayout contentLayout;

  public PlanCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageFrame, RoundImageView cardImage, TextView titleText, TextView daysText,
      TextView descText, TextView statusText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFrame = imageFrame;
    this.contentLayout = contentLayout;
  }
}
