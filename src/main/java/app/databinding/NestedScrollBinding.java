/*
 * Holds the binding type for a scrolling page with a list, a bottom tip and an included title bar.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NestedScrollBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomTipsText;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is the child binding of the included title layout, not a view. It exposes the title
     * bar's own fields.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;

    /**
     * Each argument has its own type, so position cannot mix them up.
     */
    public NestedScrollBinding(Object obj, View view, int i, TextView textView, NestedScrollView nestedScrollView, RecyclerView recyclerView, TitleLayoutBinding titleLayoutBinding) {
        super(obj, view, i);
        this.bottomTipsText = textView;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayoutBinding;
    }
}
