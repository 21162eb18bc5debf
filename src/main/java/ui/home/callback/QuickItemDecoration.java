/*
 * Spaces the items of the quick-access list. Every item gets the adapter's itemSpacing on its
 * right and bottom and no top inset. The first two adapter positions also get a 15dp left inset.
 * The fragment supplies both the activity used for the dp conversion and the adapter spacing.
 */
package ui.home.callback;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.ui.home.PagerQuickFragment;
import com.dradaza.bible.utils.MetricsUtils;

public class QuickItemDecoration extends RecyclerView.ItemDecoration {
    public final PagerQuickFragment fragment;

    public QuickItemDecoration(PagerQuickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This can be RecyclerView.NO_POSITION (-1) for a view being removed. That value gets no
        // left inset.
        int position = parent.getChildAdapterPosition(view);
        outRect.top       = 0;
        outRect.left   = 0;
        // Positions 0 and 1 both get the left inset, which indents the leading edge of the first
        // two items, such as the two cells of a first column in a two-row grid.
        if (position == 0 || position == 1) {
            outRect.left = MetricsUtils.dip2px(fragment.baseActivity, 15);
        }
        // Right and bottom share one value. For example, itemSpacing 10 gives right = bottom = 10
        // px.
        outRect.bottom = outRect.right = fragment.adapter.itemSpacing;
    }
}
