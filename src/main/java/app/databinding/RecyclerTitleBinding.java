/*
 * Binds a LinearLayout-rooted screen that includes title_layout above a RecyclerView, passing both
 * to RecyclerBinding2. The included title binding is watched as local field 0 with dirty bit 0x1,
 * and 0x2 marks a full invalidation. Invalidation, pending checks, lifecycle owner and execution
 * are all forwarded to it, so the title stays in step with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

public class RecyclerTitleBinding extends RecyclerBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // The root, slot 0, includes title_layout, whose binding goes to slot 1. The RecyclerView
    // takes slot 2, so 3 slots are mapped.
    sIncludes.setIncludes(0, new String[] {"title_layout"}, new int[] {1},
        new int[] {R.layout.title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerview, 2);
  }

  public RecyclerTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RecyclerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RecyclerView) bindings[2], (TitleLayoutBinding) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Links the header binding to this one so its rebind requests go through this binding.
    setContainedBinding(this.header);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x2 bit; the header's own invalidateAll below marks its side.
        mDirtyFlags = 2;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((TitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(TitleLayoutBinding Header, int fieldId) {
    // fieldId 0 from the header sets 0x1 and returns true; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flags are cleared before the header's bindings run, so a change reported during that run
    // sets a fresh bit instead of being wiped.
    executeBindingsOn(header);
  }

  /* flag mapping
      flag 0 (0x1L): Header
      flag 1 (0x2L): null
    flag mapping end*/
}
