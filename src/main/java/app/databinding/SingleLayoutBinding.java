/*
 * Abstract binding that receives seven views: three LinearLayouts, then rootLayout, then three
 * TextViews. After passing the first three arguments to ViewDataBinding, it keeps only rootLayout,
 * the fourth view argument, as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public SingleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout,
      LinearLayout secondLayout,
      LinearLayout thirdLayout,
      LinearLayout rootLayout,
      TextView firstText,
      TextView secondText,
      TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
