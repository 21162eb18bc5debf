/*
 * Concrete binding for a LinearLayout-rooted layout with a loading shimmer, content lists, a
 * progress bar and an empty-state text. It maps the layout into a 14-slot array, passes the views
 * to ShimmerListBinding positionally and tracks state with one synchronized dirty bit. Its
 * executeBindings gives the overlay frame a top padding equal to the status bar height whenever
 * that bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public class PlanBinding extends ShimmerListBinding {
    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long mDirtyFlags;
    static {
        // Ids fill slots 2 through 13; slot 0 is the root, and slot 1 has no id entry.
        viewIdIndices.put(R.id.plan_categories_layout, 12);
        viewIdIndices.put(R.id.plan_completed_btn, 2);
        viewIdIndices.put(R.id.plan_content_layout, 11);
        viewIdIndices.put(R.id.plan_content_list_layout, 13);
        viewIdIndices.put(R.id.plan_content_loading_layout, 10);
        viewIdIndices.put(R.id.find_plan_text, 9);
        viewIdIndices.put(R.id.plan_empty_text, 5);
        viewIdIndices.put(R.id.plan_find_layout, 8);
        viewIdIndices.put(R.id.plan_my_content_layout, 3);
        viewIdIndices.put(R.id.plan_my_list_layout, 6);
        viewIdIndices.put(R.id.plan_progress, 4);
        viewIdIndices.put(R.id.top_half_circle_layout, 7);
    }

    public PlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the highest index, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdIndices));
    }

    private PlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is a FrameLayout with no entry in viewIdIndices, so mapBindings fills it from its
        // binding tag rather than its id.
        super(bindingComponent, root, 0, (TextView) bindings[9], (RecyclerView) bindings[12],
               (TextView) bindings[2], (LinearLayout) bindings[11], (LinearLayout) bindings[13],
               (ShimmerFrameLayout) bindings[10], (TextView) bindings[5], (LinearLayout) bindings[8],
               (FrameLayout) bindings[3], (LinearLayout) bindings[6], (ProgressBar) bindings[4],
               (FrameLayout) bindings[1], (View) bindings[7]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tag that was used to locate this view during mapping.
        this.overlayFrame.setTag(null);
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a request that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll. The padding is applied on the first pass after
        // construction and after each later invalidateAll, and skipped on passes where the copied
        // flags were 0.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.overlayFrame, util.StatusBarUtils.getStatusBarHeight());
        }
    }
}
