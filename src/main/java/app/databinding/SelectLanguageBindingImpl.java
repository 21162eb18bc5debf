package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Binds the language selection page and keeps it in step with its included title binding.
 * mapBindings fills nine slots from the static tables, and the private constructor passes them to
 * the superclass by position. It then registers the title binding as its child. Invalidation, the
 * pending check, executing bindings and lifecycle ownership are each passed on to that child. Bit
 * 1 of mDirtyFlags marks a title change, bit 2 a full invalidation, and executeBindings clears
 * both.
 */
public class SelectLanguageBindingImpl extends SelectLanguageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Nine slots. The title_layout include under the root (slot 0) is bound as a
        // TitleLayoutBinding in slot 1.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(9);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"title_layout"}, new int[]{1}, new int[]{R.layout.title_layout});
        // The slots decide the fields. For example, select_language_btn in slot 3 is passed as the
        // second TextView and becomes selectLanguageButton, and tv_language_hint in slot 5 becomes
        // languageHintText.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.select_language_layout, 2);
        sViewsWithIds.put(R.id.select_language_btn, 3);
        sViewsWithIds.put(R.id.select_language_container_layout, 4);
        sViewsWithIds.put(R.id.tv_language_hint, 5);
        sViewsWithIds.put(R.id.tv_select_bible_version, 6);
        sViewsWithIds.put(R.id.cyrobex_recyclerview, 7);
        sViewsWithIds.put(R.id.bottom_tips, 8);
    }

    public SelectLanguageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The nine slots are the root, the included title and the seven ids above.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, includedLayouts, sViewsWithIds));
    }

    // The views are mapped once and shared by all constructor arguments.
    private SelectLanguageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // Slot 8, bottom_tips, goes in as the first TextView, which the superclass does not store.
        // The 1 is the number of observed local fields, the title binding.
        super(dataBindingComponent, view, 1, (TextView) bindings[8], (RecyclerView) bindings[7], (TextView) bindings[3], (FlexboxLayout) bindings[4], (LinearLayout) bindings[2], (TitleLayoutBinding) bindings[1], (TextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the title binding, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit, separate from bit 1, which title changes set.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the title bar too, so both rebind in the same pass.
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
        // The title binding's check runs after the lock is released. A pending title alone makes
        // the page pending.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any variable id and keeps no value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local id 0, the title binding, is handled.
        if (i != 0) {
            return false;
        }
        return onChangeTitleLayout((TitleLayoutBinding) obj, i2);
    }

    private boolean onChangeTitleLayout(TitleLayoutBinding titleLayoutBinding, int i) {
        // Only field id 0, a whole-object change, sets bit 1 and returns true.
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
        // Clears this binding's flags first, then runs any pending bindings of the title bar.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the child, so both follow the same lifecycle.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }
}
