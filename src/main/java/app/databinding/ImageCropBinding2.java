/*
 * Binds the image crop layout. mapBindings gathers five views: the crop view, image frame, image
 * and select button go to ImageCropBinding, and the root FrameLayout is kept here as rootLayout.
 * There are no variables or observed fields, so invalidateAll sets one dirty bit and schedules a
 * pass that only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.ImageCropView;

public class ImageCropBinding2 extends ImageCropBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {

    // These ids map to slots 1 to 4, with slot 0 the root. The array size 5 passed to mapBindings
    // must cover the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.select_btn, 1);
    sViewsWithIds.put(R.id.image_layout, 2);
    sViewsWithIds.put(R.id.imageview, 3);
    sViewsWithIds.put(R.id.crop_view, 4);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ImageCropBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ImageCropBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go in the superclass's order, with the crop view (slot 4) first and the select button
    // (slot 1) last. A reordering that still lines up the types would compile without error.
    super(bindingComponent, root, 0,
        (ImageCropView) bindings[4], (FrameLayout) bindings[2], (ImageView) bindings[3],
        (TextView) bindings[1]);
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
