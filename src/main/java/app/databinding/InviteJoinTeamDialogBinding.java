/*
 * Binds a dialog layout with a title text and an included cover layout, exposed through
 * TitleBarBinding2 as the title view and the bar binding. The included bar is observed as local
 * field 0, so a change to it sets dirty bit 0x1, while invalidateAll sets 0x2 and cascades to the
 * bar. Pending checks, the lifecycle owner and executeBindings all reach the bar after this
 * binding's own flags are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class InviteJoinTeamDialogBinding extends TitleBarBinding2  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root linear layout at 0, the included cover binding at 1, and the title
        // text at 2, found by id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_inivte_join_team_cover_layout"},
            new int[] {1},
            new int[] {bible.offline.lite.kjvbible.R.layout.view_inivte_join_team_cover_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.dialog_title_text, 2);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll reduces it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public InviteJoinTeamDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Takes the already mapped views so they can be handed to the superclass constructor
    private InviteJoinTeamDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (UserCirclesBinding) bindings[1]
            );
        // Marks the bar as contained, so its rebind requests go through this binding.
        setContainedBinding(this.bar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; bit 0x1 is left for bar changes reported
                // through onChangeBar.
                mDirtyFlags = 0x2L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bar.hasPendingBindings()) {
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
        bar.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar((UserCirclesBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeBar(UserCirclesBinding bar, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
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
        // Runs the bar's pending bindings after clearing this binding's flags, since this binding
        // has no expressions of its own.
        executeBindingsOn(bar);
    }
}
