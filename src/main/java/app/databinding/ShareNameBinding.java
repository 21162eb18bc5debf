/*
 * Binds a share-name form under a ScrollView root: a name field, a tag list, an age label, two age
 * choices and a submit button. The constructor finds them by id and passes them to the base class.
 * No values are bound, so rebinding only resets dirtyFlags, which hasPendingBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ShareNameBinding extends BaseShareNameBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  // dirty flag
  public long dirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.et_share_name, 1);
    viewIdMap.put(R.id.rv_tags, 2);
    viewIdMap.put(R.id.tv_set_age, 3);
    viewIdMap.put(R.id.tv_age_tag_younger, 4);
    viewIdMap.put(R.id.tv_age_tag_older, 5);
    viewIdMap.put(R.id.tv_community_submit, 6);
  }

  public ShareNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the ScrollView root at 0 and the six mapped ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  private ShareNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is the base parameter order: older (slot 5) before younger (slot 4), then submit
    // (slot 6), with the age label (slot 3) last.
    super(bindingComponent, root, 0,
        (android.widget.EditText) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[3]
        );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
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
    // Returns false because no observed fields are registered, so nothing here triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
