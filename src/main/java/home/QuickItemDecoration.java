/*
 * Sets the spacing around items in the quick-part list. There is no top space, and the right and
 * bottom space equal the adapter's itemSpacing. Only the items at adapter positions 0 and 1 get a
 * 9 dp left inset.
 */
package home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.ui.home.v4.HomeQuickPartFragment;
import com.dradaza.bible.utils.MetricsUtils;

public class QuickItemDecoration extends RecyclerView.ItemDecoration {
    public final HomeQuickPartFragment fragment;
    public QuickItemDecoration(HomeQuickPartFragment fragment) {
        super();
        this.fragment = fragment;
    }
    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position returns -1 here and so gets no left inset.
        int position = parent.getChildAdapterPosition(view);
        rect.top = 0;
        rect.left = 0;
        // The first two items get a left inset
        if (position == 0 || position == 1) {
            rect.left = MetricsUtils.dip2px(this.fragment.baseActivity, 9.0f);
        }
        // Right and bottom are read from the adapter on every layout pass, so changing itemSpacing
        // takes effect on the next pass.
        rect.bottom = rect.right = this.fragment.adapter.itemSpacing;
    }
}
