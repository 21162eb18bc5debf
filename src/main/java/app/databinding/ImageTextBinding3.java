/*
 * Abstract binding for a layout with an icon, a group and two text views. Its constructor forwards
 * the component, root and field count to ViewDataBinding and sets no view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  public ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout group, TextView caption, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
