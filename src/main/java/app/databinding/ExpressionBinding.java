/*
 * Binds a layout of a title, a GridLayout and ten image views under a root LinearLayout. A single
 * mapBindings pass fills 13 slots, and the constructor hands every slot except the root to the
 * base class. After that the binding keeps only dirtyFlags: invalidateAll sets it to 1 and
 * schedules a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.media.R;

public class ExpressionBinding extends BaseExpressionBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  // dirty flag
  public long dirtyFlags = -1L;

  static {
    // R here is the imported androidx.media R class, so the title's id comes from it, while every
    // other key uses the app's own R by its full name; the values 1 to 12 are array slots.
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_gridlayout, 2);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_1, 3);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_2, 4);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_3, 5);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_4, 6);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_5, 7);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_6, 8);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_7, 9);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_8, 10);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_9, 11);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.expression_10, 12);
  }

  public ExpressionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: the root at 0 and the mapped ids at 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
  }

  private ExpressionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The ten image slots go in as 3, 12, 4, 5 through 11, so expression_10 (slot 12) follows
    // expression_1 (slot 3). This matches the base constructor's parameter order, and any change
    // must keep the two aligned, because all ten are ImageViews and a swap would still compile.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[3],
        (android.widget.ImageView) bindings[12],
        (android.widget.ImageView) bindings[4],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[6],
        (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[9],
        (android.widget.ImageView) bindings[10],
        (android.widget.ImageView) bindings[11],
        (android.widget.GridLayout) bindings[2],
        (android.widget.TextView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, since the field count passed up is 0, so no change here
    // can require a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
