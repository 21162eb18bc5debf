/*
 * Builds the binding straight from an inflated root. mapBindings fills three slots, and the
 * constructor casts them, clears the root's tag, attaches the binding to the root and calls
 * invalidateAll. That call sets the dirty flag and asks for a rebind. The later executeBindings
 * resets the flag, after which hasPendingBindings reports false until the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media.R;

/**
 * Binding for a LinearLayout root with a title and a TimePicker. It has no includes and observes
 * no fields.
 */
public class TimePickerDialogBinding extends TimePickerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two mapped views plus root 0 give the 3 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.time_picker, 2);
    }

    /**
     * -1 sets every bit, so the binding reports pending work from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public TimePickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * The casts throw ClassCastException if the root is not a LinearLayout or if slots 1 and 2
     * hold views of other types.
     */
    private TimePickerDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments are in superclass order: the picker in slot 2 comes before the title in
        // slot 1.
        super(bindingComponent, root, 0, (TimePicker) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so the library can find it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit marks a pending rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and the value is dropped; callers get true whatever they
        // pass.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
