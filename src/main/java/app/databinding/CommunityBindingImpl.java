/*
 * Binds a screen whose LinearLayout root includes three sub-layouts (protocol, input and submit)
 * beside a back icon and two text views, and keeps those child bindings in step with this one. The
 * constructor maps views into slots, links the included bindings and forces a first bind. A change
 * reported by a child sets one bit in mDirtyFlags. executeBindings clears the flags and runs each
 * child's pending bindings. hasPendingBindings and setLifecycleOwner fan out to the same three
 * children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class CommunityBindingImpl extends BaseQuizBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all: slot 0 is the root, slots 1 to 3 hold the included
        // bindings and slots 4 to 6 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // All three layouts are included under slot 0, the root. The parallel arrays pair layout
        // name, slot and resource by position, so protocol lands in slot 1, input in slot 2 and
        // submit in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_community_protocol", "fragment_community_input", "fragment_community_submit"},
            new int[] {1, 2, 3},
            new int[] {bible.offline.lite.kjvbible.R.layout.fragment_community_protocol,
                bible.offline.lite.kjvbible.R.layout.fragment_community_input,
                bible.offline.lite.kjvbible.R.layout.fragment_community_submit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.iv_community_back, 4);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.tv_community_title, 5);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.tv_community_right_btn, 6);
    }

    public CommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields, one per included binding, match the ids 0 to 2 handled in
        // onFieldChange. Slot 1 (protocol) is passed as a TextBaseBinding and slot 2 (input) as a
        // NoteEditBinding2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (NoteEditBinding2) bindings[2]
            , (TextBaseBinding) bindings[1]
            , (BaseShareNameBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Links each included binding to this one before the first invalidateAll, so their rebind
        // requests go through this binding.
        setContainedBinding(this.countView);
        setContainedBinding(this.iconView);
        setContainedBinding(this.listView);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits 0 to 2 are dropped and only
                // bit 3 remains; each child is invalidated right after anyway.
                mDirtyFlags = 0x8L;
        }
        iconView.invalidateAll();
        countView.invalidateAll();
        listView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of the three children has work pending. Its own
            // flags are read under the lock, the children afterwards.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iconView.hasPendingBindings()) {
            return true;
        }
        if (countView.hasPendingBindings()) {
            return true;
        }
        if (listView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iconView.setLifecycleOwner(lifecycleOwner);
        countView.setLifecycleOwner(lifecycleOwner);
        listView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is protocol, 1 is input and 2 is submit; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProtocolBinding((TextBaseBinding) object, fieldId);
            case 1 :
                return onChangeInputBinding((NoteEditBinding2) object, fieldId);
            case 2 :
                return onChangeSubmitBinding((BaseShareNameBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProtocolBinding(TextBaseBinding binding, int fieldId) {
        // Only fieldId 0 marks the change. For example, flags of 0x0 become 0x1, or 0x3 if an
        // input change is already pending. Any other fieldId returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputBinding(NoteEditBinding2 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitBinding(BaseShareNameBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change that arrives while they
            // execute sets a fresh bit and keeps hasPendingBindings true.
            mDirtyFlags = 0;
        }
        executeBindingsOn(iconView);
        executeBindingsOn(countView);
        executeBindingsOn(listView);
    }
    // bits 0-2: an included binding changed; bit 3: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
