/*
 * Keeps final references to an item's icon, list, divider and empty-state text for subclasses that
 * supply them. The constructor forwards the component, root and field count to ViewDataBinding and
 * then stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.TextView emptyText;

    /**
     * Several parameters share a type, so callers must match each view to its parameter position
     * exactly.
     */
    public ItemImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconView, android.widget.LinearLayout headerLayout,
        android.widget.TextView headerText, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View dividerView, android.widget.TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.emptyText = emptyText;
    }
}
