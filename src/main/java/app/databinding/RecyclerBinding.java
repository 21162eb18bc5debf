/*
 * An abstract base binding that forwards its first three arguments to ViewDataBinding and keeps
 * the given RecyclerView in a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one RecyclerView.
 */
public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object dataBindingComponent, View contentView, int localeViewId,
      RecyclerView recyclerView) {
    super(dataBindingComponent, contentView, localeViewId);
    this.recyclerView = recyclerView;
  }
}
