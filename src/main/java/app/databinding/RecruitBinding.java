/*
 * Finds twelve views by id and passes them to DialogFormBinding in slot order: a button, three
 * check boxes, three text inputs and five labels. One dirty bit tracks a pending rebind. Nothing
 * is bound from data, so a rebind only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the recruitment form: its choices, inputs and the save button.
 */
public class RecruitBinding extends DialogFormBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the order of the superclass constructor's view parameters, and 0
        // stays free for the root.
        sViewsWithIds.put(R.id.btn_recruit_submit, 1);
        sViewsWithIds.put(R.id.cb_recruit_audio, 2);
        sViewsWithIds.put(R.id.cb_recruit_others, 3);
        sViewsWithIds.put(R.id.cb_recruit_quiz, 4);
        sViewsWithIds.put(R.id.et_recruit_name, 5);
        sViewsWithIds.put(R.id.et_recruit_email, 6);
        sViewsWithIds.put(R.id.et_recruit_affiliation, 7);
        sViewsWithIds.put(R.id.tv_contribute_title, 8);
        sViewsWithIds.put(R.id.tv_recruit_affiliation, 9);
        sViewsWithIds.put(R.id.tv_recruit_email, 10);
        sViewsWithIds.put(R.id.tv_recruit_message, 11);
        sViewsWithIds.put(R.id.tv_recruit_name, 12);
    }

    public long mDirtyFlags = -1L;

    public RecruitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve ids; an id not found in the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private RecruitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are by slot, so slots 2 to 4 must hold CheckBox views and slots 5 to 7 EditText
        // views, or construction fails.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the scheduled rebind starts only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports work pending from construction until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observables, every change report is declined.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
