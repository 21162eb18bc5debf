package app.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bible.support.ImageHelper;
import app.target.ResourceTarget;
import app.transition.Transition;

import com.dradaza.bible.utils.BitmapUtils;

/**
 * Glide target for share thumbnails that have no local file.
 */
public class ShareThumbnailTarget extends ResourceTarget {

    public final ShareImageAdapter.ShareImageViewHolder holder;

    public ShareThumbnailTarget(ShareImageAdapter adapter, ShareImageAdapter.ShareImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        Drawable drawable = (Drawable) resource;
        // Applies the same share shape as locally decoded thumbnails, so network thumbnails look
        // the same as the rest.
        holder.thumbnail.setImageBitmap(ImageHelper.applyShareShape(BitmapUtils.drawableToBitmap(drawable)));
    }
}
