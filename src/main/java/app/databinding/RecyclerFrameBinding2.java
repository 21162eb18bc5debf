/*
 * Abstract binding for a frame holding a RecyclerView and an included title layout, each exposed
 * as a final field. Subclasses resolve the three parts and pass them in along with the component,
 * root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerFrameBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final TitleLayoutBinding header;
  public RecyclerFrameBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, RecyclerView list, TitleLayoutBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.list = list;
    this.header = header;
  }
}
