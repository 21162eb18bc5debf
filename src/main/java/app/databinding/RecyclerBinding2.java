/*
 * Abstract binding for a list screen whose included title layout is exposed as header, so callers
 * can reach that nested binding's views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  @NonNull
  public final TitleLayoutBinding header;
  public RecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TitleLayoutBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }
}
