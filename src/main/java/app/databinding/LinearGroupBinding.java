/*
 * Abstract binding for a label and three linear panels inside one group, each exposed as a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final LinearLayout tertiaryPanel;
  @NonNull
  public final TextView label;
  @NonNull
  public final LinearLayout primaryPanel;
  @NonNull
  public final LinearLayout secondaryPanel;
  public LinearGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout group, TextView label, LinearLayout tertiaryPanel,
      LinearLayout primaryPanel, LinearLayout secondaryPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The group argument is stored as container, so callers reach this view under a different name
    // than the constructor parameter.
    this.container = group;
    this.tertiaryPanel = tertiaryPanel;
    this.label = label;
    this.primaryPanel = primaryPanel;
    this.secondaryPanel = secondaryPanel;
  }
}
