/*
 * Holds final references to an item layout's views, which subclasses supply through the
 * constructor: a check box, an icon and title, three LinearLayout sections and an action area. The
 * constructor passes the binding component, root and observed-field count to ViewDataBinding
 * before storing the views, so every field is set once the constructor returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckableBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout middleLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    @NonNull
    public final android.widget.TextView actionText;

    /**
     * Arguments are stored as given, and several share a type. A caller must pass each view in its
     * matching parameter position, or the view lands in the wrong field without a compile error.
     */
    public ItemCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconView, android.widget.TextView titleView, android.widget.LinearLayout topLayout,
        android.widget.LinearLayout middleLayout, android.widget.LinearLayout bottomLayout, android.widget.CheckBox checkBox, android.widget.FrameLayout frameContainer,
        android.widget.LinearLayout actionLayout, android.widget.TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.checkBox = checkBox;
        this.frameContainer = frameContainer;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
    }
}
