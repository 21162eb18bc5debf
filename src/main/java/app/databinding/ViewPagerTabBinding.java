/*
 * Concrete binding for a tabbed pager screen with a back button, a tab strip, a line and a
 * ViewPager under a container. Slot 1 has no id entry and is found by its binding tag.
 * executeBindings is the only method that changes a view: when the dirty bit is set, it pads the
 * container's top by the status bar height. The constructor's call to invalidateAll sets that bit,
 * so the padding is applied on the first rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class ViewPagerTabBinding extends TabPagerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids start at 2 because slot 0 is the root and slot 1 is found by its binding tag rather
        // than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // dirty flag
    public long dirtyFlags = -1L;

    public ViewPagerTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewPagerTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the container's binding tag once it has been resolved, as is done for the root on
        // the next line.
        this.container.setTag(null);
        ((android.widget.LinearLayout)bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
        // Copies the mask and zeroes it under the lock, then acts on the copy outside the lock. A
        // bit set while the work runs is therefore left for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1, which invalidateAll sets, applies the padding; with the mask at 0 nothing
        // changes. For example, right after construction the mask is 0x1, so the first pass sets
        // the top padding.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.container, util.StatusBarUtils.getStatusBarHeight());
        }
    }
}
