/*
 * Binds three entrance views, each a LinearLayout with a TextView, plus the root LinearLayout, to
 * fields of SingleLayoutBinding. The constructor maps 7 slots from ids and the root, clears the
 * root tag and requests a first rebind. Nothing is observed, so executeBindings only clears the
 * dirty mask.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class HomeEntranceBinding extends SingleLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-addressed views take slots 1 to 6 in container and label pairs; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_home_entrance_search, 1);
        sViewsWithIds.put(R.id.tv_home_entrance_search, 2);
        sViewsWithIds.put(R.id.ll_home_entrance_bible, 3);
        sViewsWithIds.put(R.id.tv_home_entrance_bible, 4);
        sViewsWithIds.put(R.id.ll_home_entrance_quiz, 5);
        sViewsWithIds.put(R.id.tv_home_entrance_quiz, 6);
    }

    public long mDirtyFlags = -1L;

    public HomeEntranceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private HomeEntranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed as the fourth argument, after the three containers in slot
        // order 3, 5, 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1 under the lock and schedules a rebind; hasPendingBindings reads the same mask, so
     * it reports true until executeBindings runs.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
