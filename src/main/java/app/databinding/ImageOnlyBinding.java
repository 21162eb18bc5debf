/*
 * An abstract base binding that only forwards its first three arguments to ViewDataBinding and
 * keeps no view field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    public ImageOnlyBinding(Object dataBindingComponent, View contentView, int localeViewId,
      ImageView image) {
    super(dataBindingComponent, contentView, localeViewId);
  }
}
