/*
 * Holds a title TextView and a nested UserCirclesBinding for an included layout, as final fields
 * set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding2 extends ViewDataBinding {
  @NonNull
  public final UserCirclesBinding bar;

  @NonNull
  public final TextView titleText;

  /**
   * The title comes first, then the included bar.
   */
  public TitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, UserCirclesBinding bar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bar = bar;
  }
}
