/*
 * Abstract binding for a layout holding a user image view. Its constructor forwards only the
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
