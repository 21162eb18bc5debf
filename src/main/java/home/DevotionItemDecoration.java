/*
 * Adds 15 dp of space above every devotion item, the first one included. The fragment passed to
 * the constructor is not kept.
 */
package home;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradaza.bible.ui.home.v4.HomeDevotionsPartFragment;

import util.DensityUtils;

public class DevotionItemDecoration extends RecyclerView.ItemDecoration {
    public DevotionItemDecoration(HomeDevotionsPartFragment fragment) {
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect rect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        super.getItemOffsets(rect, view, parent, state);
        // Left, right and bottom keep the values the base call set; only top is replaced.
        rect.top = DensityUtils.dp2px(15.0F);
    }
}
