/*
 * Binds a settings screen: the constructor maps a scroll-view root, an inner LinearLayout and nine
 * child views. It passes the nine to the base class and keeps the LinearLayout as container. The
 * only bound value is the container's top padding, which executeBindings sets from
 * StatusBarUtils.getStatusBarHeight whenever bit 0 of dirtyFlags is set. That means it is applied
 * on the first pass and again after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;
import util.StatusBarUtils;

public class SettingsBinding extends BaseSettingsBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  public final LinearLayout container;

  // dirty flag
  public long dirtyFlags = -1L;

  static {
    // Mapped slots start at 2; slot 1 is the container LinearLayout, which the constructor reads
    // from bindings[1] even though it is not in this map.
    viewIdMap.put(R.id.fl_icon, 2);
    viewIdMap.put(R.id.iv_user_icon, 3);
    viewIdMap.put(R.id.fl_more_message, 4);
    viewIdMap.put(R.id.iv_message_dot, 5);
    viewIdMap.put(R.id.tv_user_name, 6);
    viewIdMap.put(R.id.tv_sign_in, 7);
    viewIdMap.put(R.id.tv_sign_up, 8);
    viewIdMap.put(R.id.iv_more_exit, 9);
    viewIdMap.put(R.id.rv_settings, 10);
  }

  public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at 0, the container at 1 and the nine mapped ids at 2 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.FrameLayout) bindings[2],
        (android.widget.FrameLayout) bindings[4],
        (android.widget.ImageView) bindings[5],
        (android.widget.ImageView) bindings[9],
        (android.widget.ImageView) bindings[3],
        (androidx.recyclerview.widget.RecyclerView) bindings[10],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[6]
        );
    ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
    this.container = (android.widget.LinearLayout) bindings[1];
    this.container.setTag(null);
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the pending bits and clears them in one locked step, so an invalidateAll during this
      // pass sets a bit for a new one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // The height is read at bind time and is not read again until invalidateAll sets bit 0
        // again.
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.container, StatusBarUtils.getStatusBarHeight());
    }
  }
}
