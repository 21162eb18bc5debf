/*
 * Turns the inflated report layout into a binding with no variables. The public constructor asks
 * mapBindings to walk the root and fill ten slots: slot 0 is the root and slots 1 to 9 are the
 * views listed in sViewsWithIds. The private constructor casts each slot and hands them to the
 * superclass. Construction ends with invalidateAll, which sets the single dirty bit and requests a
 * rebind; executeBindings later only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the report-an-issue screen: the text input with its count and the submit button.
 */
public class ReportBinding extends SearchBarBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_frame, 1);
        sViewsWithIds.put(R.id.cancel_btn, 2);
        sViewsWithIds.put(R.id.report_content_text_num, 3);
        sViewsWithIds.put(R.id.report_issue_content, 4);
        sViewsWithIds.put(R.id.report_title, 5);
        sViewsWithIds.put(R.id.submit_btn, 6);
        sViewsWithIds.put(R.id.submit_progressbar, 7);
        sViewsWithIds.put(R.id.submit_text, 8);
        sViewsWithIds.put(R.id.container, 9);
    }

    /**
     * Starts with every bit set. Bit 0 is the only one this class sets, and any non-zero value
     * counts as pending.
     */
    public long mDirtyFlags = -1L;

    public ReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is bound. A view whose type differs
        // from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        // Every variable id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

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
