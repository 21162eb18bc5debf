/*
 * Binds a category row: the constructor finds the name label, see-all button and plan list by id
 * and passes them to BaseCategoryBinding, which exposes them as fields. The binding has no
 * variables, so dirtyFlags only tracks whether a rebind is pending; invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class CategoryPlanBinding extends BaseCategoryBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  // dirty flag
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.category_name, 1);
    viewIdMap.put(R.id.see_all_btn, 2);
    viewIdMap.put(R.id.category_plan_list_view, 3);
  }

  public CategoryPlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 4 slots: the root LinearLayout at 0 and the three mapped ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  private CategoryPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order: slot 3, the list, is passed
    // before slot 2, the button.
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[3],
        (android.widget.TextView) bindings[2]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding as the root's tag so it can be fetched from the view later.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
