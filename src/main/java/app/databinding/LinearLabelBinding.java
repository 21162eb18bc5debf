package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout answersLayout;

  /**
   * The parameters arrive as answersLayout then labelText, the opposite of the field order. Keep
   * callers in parameter order.
   */
  public LinearLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answersLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.answersLayout = answersLayout;
  }
}
