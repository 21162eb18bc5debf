/*
 * Abstract binding for a settings row with an icon, caption, SeekBar, value text and divider
 * inside a container, each stored as a final field for callers to read and wire up. Subclasses
 * resolve the views and pass them in the same order as the fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final TextView caption;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView valueText;
  public SeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, SeekBar seekBar, TextView caption, View divider,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.seekBar = seekBar;
    this.caption = caption;
    this.divider = divider;
    this.valueText = valueText;
  }
}
