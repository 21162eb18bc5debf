package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for three icons and a label. footerBinding is the binding of an included layout,
 * not a view.
 */
public abstract class ShareBarBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LineEditorBinding footerBinding;

  /**
   * The three ImageView arguments are stored in left, center, right order, so a swap compiles
   * unnoticed.
   */
  public ShareBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, TextView labelText,
      LineEditorBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
    this.footerBinding = footerBinding;
  }
}
