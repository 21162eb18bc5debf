/*
 * Abstract binding whose constructor receives ten views of a layout but passes only the binding
 * component, root and local field count to ViewDataBinding. It declares no fields, so this class
 * gives no access to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    public EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage,
      TextView titleText,
      TextView subtitleText,
      TextView messageText,
      TextView actionText,
      TextView buttonText,
      TextView hintText,
      EditText inputEdit,
      LinearLayout contentLayout,
      TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
