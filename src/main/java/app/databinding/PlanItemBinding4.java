/*
 * Wires a plan list item rooted in a LinearLayout: nine views found by id are cast and passed to
 * PlanItemBinding3's constructor. These include line views, content layouts, a rounded image, two
 * text views and an image-text view. The view tree is walked once by mapBindings and invalidateAll
 * schedules a first rebind. executeBindings only clears the dirty flag, because nothing is bound
 * from variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class PlanItemBinding4 extends PlanItemBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root keeps slot 0, so the ids occupy slots 1 to 9.
        sViewsWithIds.put(R.id.line_layout, 1);
        sViewsWithIds.put(R.id.first_line, 2);
        sViewsWithIds.put(R.id.left_line, 3);
        sViewsWithIds.put(R.id.plan_content_layout, 4);
        sViewsWithIds.put(R.id.plan_content_inner_layout, 5);
        sViewsWithIds.put(R.id.plan_image, 6);
        sViewsWithIds.put(R.id.plan_name, 7);
        sViewsWithIds.put(R.id.plan_day_num, 8);
        sViewsWithIds.put(R.id.read_again_btn, 9);
    }

    public PlanItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine ids; with sIncludes null, no included layouts are
        // expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlanItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass order: first_line from slot 2 comes first and line_layout
        // from slot 1 comes third. Adding or moving an id in sViewsWithIds needs matching changes
        // here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.dradaza.bible.views.RoundImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.dradaza.bible.views.ImageTextView) bindings[9]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a rebind.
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
            // Nonzero flags mean a rebind is still due; the lock matches the writers in
            // invalidateAll and executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, so hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
