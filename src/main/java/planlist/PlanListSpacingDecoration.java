/*
 * Gives the first item a left offset of 15 through MetricsUtils.dip2px and every item a right
 * offset of 8 through DensityUtils.dp.
 */
package planlist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.utils.MetricsUtils;

import util.DensityUtils;

/**
 * 设置水平间距的Decoration
 */
public class PlanListSpacingDecoration extends RecyclerView.ItemDecoration {
    public final PlanListMainNewFragment fragment;

    public PlanListSpacingDecoration(PlanListMainNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Bottom, top and left are cleared first, so only position 0 keeps a left offset. Position
        // 0 gets 15 left and 8 right; position 2 gets only 8 right.
        outRect.bottom = 0;
        outRect.top = 0;
        outRect.left = 0;
        if (pos == 0) {
            outRect.left = MetricsUtils.dip2px(fragment.baseActivity, 15f);
        }
        float space = 8f;
        outRect.right = DensityUtils.dp(space);
    }
}
