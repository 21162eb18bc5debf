/*
 * Binds the home pager layout. mapBindings fills three slots: the indicator view and the
 * LinearLayout go to PagerIndicatorBinding2, and the ConstraintLayout root only has its tag
 * cleared. There are no variables or observed fields, so the dirty bit set by invalidateAll is the
 * whole state, and executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.HomePagerIndicatorView;

public class HomePagerBinding2 extends PagerIndicatorBinding2 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {

    // Slot 0 is the root, so these two ids take slots 1 and 2 and the array size is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout, 1);
    sViewsWithIds.put(R.id.indicator_view, 2);
  }

  public long mDirtyFlags = -1L;

  public HomePagerBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private HomePagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 comes before slot 1 because the superclass lists the indicator first.
    super(bindingComponent, root, 0,
        (HomePagerIndicatorView) bindings[2], (LinearLayout) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
