/*
 * Binds a speed-control panel and hands its views to SeekBarBinding: a root FrameLayout around a
 * content layout with a back button, title text, divider line, SeekBar and speed text. No
 * variables exist, so the binding only tracks the 0x1 bit, which invalidateAll raises in the
 * constructor and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class SpeedControlBinding extends SeekBarBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Six id slots after the root give the 7 entries requested from mapBindings.
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.back_btn, 2);
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.title_bottom_line, 4);
    sViewsWithIds.put(R.id.speed_seekbar, 5);
    sViewsWithIds.put(R.id.speed_text, 6);
  }

  public SpeedControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private SpeedControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base constructor: back_btn (2), content_layout (1), speed_seekbar (5),
    // speed_text (6), title_bottom_line (4) as a plain View, then title_text (3).
    super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[1],
        (SeekBar) bindings[5], (TextView) bindings[6], (View) bindings[4], (TextView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // True from construction until executeBindings runs, because invalidateAll leaves 0x1 set.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
