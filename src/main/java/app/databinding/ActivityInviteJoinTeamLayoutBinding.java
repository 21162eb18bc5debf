/*
 * Binds the invite screen and keeps its one included binding, the team cover, in step with it.
 * Static tables tell mapBindings which of four slots each view lands in, and the private
 * constructor hands those slots to the base class. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to the included binding too. Change tracking
 * is a bit set in mDirtyFlags, guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the screen for joining a reading team by invitation, with the included cover of the
 * team members' avatars.
 */
public class ActivityInviteJoinTeamLayoutBinding extends QuizHeaderBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 receives the included cover, placed inside the view in slot 0, the root; four
        // slots are mapped in all.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_inivte_join_team_cover_layout"},
            new int[] {2},
            new int[] {R.layout.view_inivte_join_team_cover_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id get fixed slots, invite_btn 1 and use_persons 3, matching the casts in
        // the private constructor.
        sViewsWithIds.put(R.id.invite_btn, 1);
        sViewsWithIds.put(R.id.use_persons, 3);
    }

    /**
     * Bit 0 marks the included binding as changed and bit 1 a full invalidation; the field starts
     * with every bit set, and the constructor's invalidateAll leaves 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityInviteJoinTeamLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityInviteJoinTeamLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (UserCirclesBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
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
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is a local field, numbered in the order above; field id 0
        // means the whole binding changed.
        if (localFieldId < 1 && fieldId == 0) {
            // For example, onFieldChange(0, cover, 0) turns flags 0 into 1 and makes
            // hasPendingBindings true; any other field or id marks nothing and returns false.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs, so a change
            // arriving meanwhile sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedHeader);
    }
}
