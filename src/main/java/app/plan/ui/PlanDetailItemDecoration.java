/*
 * Adds a 10 dp bottom offset under every item of a RecyclerView, converted to pixels on each call;
 * the other sides keep what the base class sets.
 */
package app.plan.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.ui.plan.PlanDetailActivity;

import util.DensityUtils;

public class PlanDetailItemDecoration extends RecyclerView.ItemDecoration {
    public PlanDetailItemDecoration(PlanDetailActivity planDetailActivity) {

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = DensityUtils.dpToPx(10.0F);
    }
}
