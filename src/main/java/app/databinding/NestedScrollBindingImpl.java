package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

/**
 * Binds a scrolling page that includes a title layout, and keeps the two bindings in step. The
 * static tables tell mapBindings where each view and the included title binding go. The
 * constructor registers the title binding as its child, and invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each pass on to that child. A change to the title binding
 * sets bit 1 of mDirtyFlags, a full invalidation sets bit 2, and executeBindings clears both.
 */
public class NestedScrollBindingImpl extends NestedScrollBinding {

    /**
     * Sized for five slots. The title_layout include inside the root (slot 0) is bound as a
     * TitleLayoutBinding in slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 2 to 4 are the scroll view, the list and the bottom tip, in that order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        IncludedLayouts includedLayouts2 = new IncludedLayouts(5);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"title_layout"}, new int[]{1}, new int[]{R.layout.title_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.nested_scrollview, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.bottom_tips, 4);
    }

    public NestedScrollBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, includedLayouts, sViewsWithIds));
    }

    // The views are mapped once and shared by all constructor arguments.
    private NestedScrollBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The 1 here is the number of observed local fields: the title binding, at local id 0.
        // Slot 4, the bottom tip, goes in first as bottomTipsText.
        super(dataBindingComponent, view, 1, (TextView) bindings[4], (NestedScrollView) bindings[2], (RecyclerView) bindings[3], (TitleLayoutBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes this binding the title binding's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; bit 1 is reserved for changes to the title binding.
            this.mDirtyFlags = 2L;
        }
        // The title bar is invalidated as well, so both bindings rebind together.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock. The page counts as pending if only the title bar is.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 is the title binding, the only observed field; any other id is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeTitleLayout((TitleLayoutBinding) obj, i2);
    }

    private boolean onChangeTitleLayout(TitleLayoutBinding titleLayoutBinding, int i) {
        // Field id 0 means the whole object changed. Only that case sets bit 1 and asks for a
        // rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title binding's pending work right after clearing this binding's own flags.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner, so it follows the same lifecycle as the page.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }
}
