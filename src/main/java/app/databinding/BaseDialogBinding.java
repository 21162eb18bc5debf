/*
 * Holds a dialog's title, message and two further text views as final fields, set once by the
 * constructor from views a subclass has already found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * The message comes before the title here, so subclasses must pass their views in this order.
   */
  public BaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, TextView titleText, TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
    this.text1 = text1;
    this.text2 = text2;
  }
}
