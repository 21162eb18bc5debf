/*
 * Binds a home screen and passes its views to AppBarBinding: a root FrameLayout including a title
 * layout, a NestedScrollView including a head layout, an app bar, a tab row, a TabLayout and a
 * ViewPager. The two included layouts have their own bindings, observed as local fields 0
 * (homeBinding) and 1 (header). A change in either sets 0x1 or 0x2, while invalidateAll sets 0x4.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import bible.offline.lite.kjvbible.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class HomeTabsBinding extends AppBarBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1L;

  static {
    // Slot 0, the root, includes title_layout, whose binding is stored in slot 3. Slot 1, the
    // NestedScrollView, includes fragment_home_new_head_layout, bound into slot 2. With ids in
    // slots 4 to 7, the array needs 8 entries.
    sIncludes.setIncludes(0, new String[] {"title_layout"}, new int[] {3},
        new int[] {R.layout.title_layout});
    sIncludes.setIncludes(1, new String[] {"fragment_home_new_head_layout"}, new int[] {2},
        new int[] {R.layout.fragment_home_new_head_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_appbar_layout, 4);
    sViewsWithIds.put(R.id.news_tab_layout, 5);
    sViewsWithIds.put(R.id.home_tab_layout, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
  }

  public HomeTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private HomeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields, one per included binding. The indices must
    // match the casts; for example, slot 6 (home_tab_layout) is the TabLayout and slot 5
    // (news_tab_layout) is a LinearLayout.
    super(bindingComponent, root, 2, (AppBarLayout) bindings[4], (MainContentBinding) bindings[2],
        (TabLayout) bindings[6], (LinearLayout) bindings[5], (TitleLayoutBinding) bindings[3],
        (ViewPager) bindings[7]
        );
    // Links the included binding to this one so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.homeBinding);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    ((NestedScrollView) bindings[1]).setTag(null);
    setContainedBinding(this.header);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the bit kept for a full invalidation, separate from the two per-include bits.
        mDirtyFlags = 0x4L;
    }
    homeBinding.invalidateAll();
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
    if (homeBinding.hasPendingBindings()) {
        return true;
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
    homeBinding.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is homeBinding and 1 is header. Only fieldId 0 marks 0x1 or 0x2 and returns
    // true to ask for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeHomeBinding((MainContentBinding) object, fieldId);
      case 1 :
        return onChangeHeader((TitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHomeBinding(MainContentBinding HomeBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeader(TitleLayoutBinding Header, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    // Flags are cleared first, then each included binding runs its own pending bindings.
    executeBindingsOn(homeBinding);
    executeBindingsOn(header);
  }

  /* flag mapping
      flag 0 (0x1L): homeBinding
      flag 1 (0x2L): header
      flag 2 (0x4L): null
    flag mapping end*/
}
