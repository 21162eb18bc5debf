/*
 * Gives callers the action button and the nested TitleLayoutBinding as final fields. The
 * constructor passes the binding component, root and local field count to ViewDataBinding first,
 * then assigns those two fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TitleLayoutBinding headerBinding;

  public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button prevButton, Button actionButton, TitleLayoutBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerBinding = headerBinding;
  }
}
