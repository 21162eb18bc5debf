/*
 * Abstract binding for two text views in which label is kept as a final field. The constructor
 * forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;
  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitle, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
