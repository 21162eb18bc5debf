/*
 * Binds a layout of five views mapped by id (a rounded image, three text views and an image-text
 * view) and passes them to UserCardBinding in that class's parameter order. With no variables or
 * observed fields, the dirty flag only tracks whether a rebind was requested, and executeBindings
 * just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dradaza.bible.views.ImageTextView;
import com.dradaza.bible.views.RoundImageView;

public class PlanItemBinding2 extends UserCardBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 5 after the root at 0. The RoundImageView and ImageTextView slots
        // are cast to those custom view types, so the layout must declare the same classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.plan_image, 1);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.plan_name, 2);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.plan_day_num, 3);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.plan_dian, 4);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.plan_read_user_num, 5);
    }
    /**
     * All bits stay set until the constructor's invalidateAll leaves only 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PlanItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the already mapped views so they can be handed to the superclass constructor
    private PlanItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: the two texts at slots 3 and 4 come
        // before the image at slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageTextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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
