/*
 * Binds the community post layout to typed view references held by NoteEditBinding2. The public
 * constructor has mapBindings walk the inflated tree once and fill a nine-slot array from the id
 * table. The private constructor then casts those slots into the superclass fields and tags the
 * root so the binding can be found from it. There are no variables or observed fields, so a
 * scheduled rebind only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.LineEditText;

public class CommunityPostBinding extends NoteEditBinding2 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {

    // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so these ids
    // take slots 1 to 8 and the array size must be 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.community_input_layout, 1);
    sViewsWithIds.put(R.id.et_title, 2);
    sViewsWithIds.put(R.id.tv_title_word_num, 3);
    sViewsWithIds.put(R.id.et_content, 4);
    sViewsWithIds.put(R.id.tv_content_word_num, 5);
    sViewsWithIds.put(R.id.community_bottom_layout, 6);
    sViewsWithIds.put(R.id.tv_community_next, 7);
    sViewsWithIds.put(R.id.community_bottom_space, 8);
  }

  public long mDirtyFlags = -1L;

  public CommunityPostBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private CommunityPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the superclass's parameter order, not slot order: slot 6, the bottom layout,
    // comes first. The root LinearLayout is not stored in any field; only its plain tag is
    // cleared.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[6], (View) bindings[8], (LinearLayout) bindings[1],
        (LineEditText) bindings[4], (EditText) bindings[2], (TextView) bindings[7],
        (TextView) bindings[5], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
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
