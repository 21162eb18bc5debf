/*
 * RecyclerView item decoration that pads only the last item on its right by twice the
 * share_tema_image_width dimension, leaving every other item with zero offsets.
 */
package app.share;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.dialog.ShareContentDialog;

public class ShareImageSpacingDecoration extends RecyclerView.ItemDecoration {

    public final ShareContentDialog dialog;

    public ShareImageSpacingDecoration(ShareContentDialog d) {
        dialog = d;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last item is the one at position getItemCount() - 1; for example, with 5 items,
        // position 4 gets the extra space. For other items the super call zeroes all offsets.
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = dialog.getResources().getDimensionPixelOffset(R.dimen.share_tema_image_width) * 2;
        } else {
            outRect.right = 0;
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
