/*
 * Concrete binding for a RelativeLayout whose layout includes a second layout, bound separately as
 * a UserCirclesBinding. The included binding is registered both as a contained binding and as
 * local field 0. Invalidation, pending checks, execution and the lifecycle owner are therefore
 * forwarded from this binding to it, and a change it reports marks bit 0x1 here. Dirty flags live
 * in one word guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bible.offline.lite.kjvbible.R;

/**
 * Binding whose layout includes a second layout, held as avatarLayout.
 */
public class InviteJoinTeamBinding extends TitleContainerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdIndices;
    public long mDirtyFlags;
    static {
        // Three slots: 0 is the root, 1 the included cover layout's binding, 2 the invite button.
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view at slot 0 contains one include, whose binding is placed in slot
        // 1.
        includes.setIncludes(0, new String[] {"view_inivte_join_team_cover_layout"}, new int[] {1}, new int[] {R.layout.view_inivte_join_team_cover_layout});
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(R.id.invite_btn, 2);
    }

    public InviteJoinTeamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdIndices));
    }
    private InviteJoinTeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included binding, which
        // onFieldChange handles below.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (UserCirclesBinding) bindings[1]
            );
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Makes the included binding route its rebind requests through this binding.
        setContainedBinding(this.avatarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own full-refresh bit, and 0x1 is reserved for changes in
                // avatarLayout.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included layout is rebound in the same pass.
        avatarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass also counts as pending when only the included binding is dirty.
        if (avatarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the included binding; any other id is not tracked here and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserCircles((UserCirclesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserCircles(UserCirclesBinding UserCircles, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the included-layout bit and leaves the full-refresh bit 0x2 as it
                    // was.
                    mDirtyFlags |= 0x1L;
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
        // Runs the included binding's pending work after this binding's own, in the same pass.
        executeBindingsOn(avatarLayout);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner as this one.
        avatarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
