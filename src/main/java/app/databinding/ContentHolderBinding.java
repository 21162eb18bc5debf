/*
 * Holds a view binding whose single child is a nested MainContentBinding, received by the
 * constructor and exposed as the final content field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentHolderBinding extends ViewDataBinding {
  @NonNull
  public final MainContentBinding content;

  public ContentHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MainContentBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
