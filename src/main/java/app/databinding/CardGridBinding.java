/*
 * Abstract binding for a card-and-grid layout that exposes eight views as final fields for callers
 * to read directly: the container, button, text views, grid and panel. A subclass resolves the
 * views and passes them in through the single constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final CardView button;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final TextView caption;
  @NonNull
  public final TextView label;
  @NonNull
  public final GridLayout grid;
  @NonNull
  public final TextView title;
  @NonNull
  public final LinearLayout panel;
  /**
   * Arguments are matched to fields by parameter name, not by position. For example, title comes
   * second but grid comes near the end, so a subclass must pass each view in its named slot.
   */
  public CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout group, TextView title, RelativeLayout container, CardView button,
      LinearLayout panel, TextView subtitle, TextView caption, TextView label, TextView subtitle1,
      TextView content, TextView description, TextView textinput_helper_text, TextView support_text,
      TextView content1, TextView description1, TextView headline, TextView subtitle2,
      GridLayout grid, LinearLayout group1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.button = button;
    this.subtitle = subtitle;
    this.caption = caption;
    this.label = label;
    this.grid = grid;
    this.title = title;
    this.panel = panel;
  }
}
