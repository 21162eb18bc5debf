/*
 * Binds the content dialog layout. mapBindings fills seven slots from the id table. Six of them go
 * to CommentItemBinding as the content, close, title, text, bottom and confirm views, and the root
 * FrameLayout stays here as rootLayout. With no variables or observed fields, a pass scheduled by
 * invalidateAll only resets the dirty flags to 0, which is the value hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class ContentDialogBinding extends CommentItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.close_btn, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.content_text, 4);
    sViewsWithIds.put(R.id.bottom_operate_layout, 5);
    sViewsWithIds.put(R.id.confirm_btn, 6);
  }

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's own invalidateAll then narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public ContentDialogBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ContentDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two LinearLayouts (slots 5 and 1) and three TextViews (slots 6, 4 and 3) share types. Only
    // the argument order decides which field each one lands in, so swapping two of them still
    // compiles and silently misassigns them.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[5], (ImageView) bindings[2], (TextView) bindings[6],
        (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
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
