/*
 * Binds a plan part page layout: a card view and a recycler view are found by id and passed to
 * BaseCardListBinding, the root FrameLayout is kept as rootLayout, and a first bind is requested.
 * No variables are bound, so the dirty-flag cycle writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

public class PlanPartPageBinding extends BaseCardListBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.plan_part_page_card_view, 1);
        viewIdMap.put(R.id.plan_part_page_recycler_view, 2);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, which
     * executeBindings clears.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;

    public PlanPartPageBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Three slots: root at 0, plan_part_page_card_view at 1, plan_part_page_recycler_view at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private PlanPartPageBinding(
        DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable fields exist, so any field change is ignored without a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
