package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one RecyclerView. The field name keeps its underscore, so it is accessed as recycler_view.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler_view;

    public RecyclerBinding(Object dataBindingComponent, View contentView, int localeViewId,
      RecyclerView recycler_view) {
    super(dataBindingComponent, contentView, localeViewId);
    this.recycler_view = recycler_view;
  }
}
