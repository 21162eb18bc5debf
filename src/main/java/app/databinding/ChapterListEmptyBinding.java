/*
 * Binds a list screen made of a LinearLayout root with an included title_layout, a RecyclerView
 * and an empty-state frame holding a text and a button. The included title binding is the single
 * observed local field (index 0). Its changes raise dirty bit 0x1, while invalidateAll uses bit
 * 0x2. Invalidation, pending-binding checks, the lifecycle owner and binding execution are all
 * forwarded to the child, so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

public class ChapterListEmptyBinding extends FragmentRecyclerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: the root takes 0, the included title binding takes 1, and the four id-matched
        // views take 2 to 5. The include is declared inside the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_layout"}, new int[]{1}, new int[]{R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.empty_btn, 5);
    }

    public long mDirtyFlags = -1L;

    public ChapterListEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChapterListEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is the included layout. The
        // argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 1, (TextView) bindings[5], (FrameLayout) bindings[3], (TextView) bindings[4],
                (RecyclerView) bindings[2], (TitleLayoutBinding) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the title binding, so the child's rebind requests go
        // through this one.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and stays apart from bit 0x1, which the included
            // layout's changes set.
            mDirtyFlags = 2L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLayout((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedLayout
            (TitleLayoutBinding IncludedLayout, int
                    fieldId) {
        // field id 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                // For example, flags at 0 become 1, so hasPendingBindings reports true until the
                // next executeBindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title binding's own pending work after this binding's flags are cleared.
        executeBindingsOn(includedLayout);
    }
}
