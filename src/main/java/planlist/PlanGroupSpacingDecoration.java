/*
 * Decoration giving every group item a left offset of 16 and the last item an extra right offset
 * of 16.
 */
package planlist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.utils.MetricsUtils;

import util.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 设置水平间距的Decoration
 */
public class PlanGroupSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Supplies baseActivity as the context for the left offset.
     */
    public final PlanListMainNewFragment fragment;
    public final BaseQuickAdapter adapter;

    public PlanGroupSpacingDecoration(PlanListMainNewFragment fragment, BaseQuickAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // All four sides are zeroed first, so only the offsets set below apply.
        outRect.bottom = 0;
        outRect.top = 0;
        outRect.right = 0;
        outRect.left = 0;
        outRect.left = MetricsUtils.dip2px(fragment.baseActivity, 16f);
        // With 4 items, only position 3 gets the right offset. With an empty adapter, a view
        // reported at NO_POSITION (-1) also matches getItemCount() - 1.
        if (pos == adapter.getItemCount() - 1) {
            outRect.right = DensityUtils.dp(16.0f);
        }
    }
}
