/*
 * Abstract ViewDataBinding for an item layout with three LinearLayouts, an icon ImageView and
 * three TextViews, all kept as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseUserItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView nameText;

    /**
     * ViewDataBinding gets the component, root and local field count first, and the seven view
     * references then go into the fields with matching names. The argument order interleaves
     * TextViews and LinearLayouts and differs from the field order, so follow the signature.
     */
    public BaseUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, LinearLayout topLayout, TextView summaryText,
                                  LinearLayout middleLayout, ImageView iconImage,
                                  TextView nameText, LinearLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.summaryText = summaryText;
        this.middleLayout = middleLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.bottomLayout = bottomLayout;
    }

}
