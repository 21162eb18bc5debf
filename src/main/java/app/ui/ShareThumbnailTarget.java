/*
 * Glide target that converts a downloaded drawable to a bitmap, shapes it with
 * ImageHelper.applyShareShape, and sets it on the thumbnail of the ShareImageAdapter row it was
 * created for. ShareImageAdapter uses it when no local copy of a share image exists.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bible.support.ImageHelper;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.dradaza.bible.utils.BitmapUtils;

public class ShareThumbnailTarget extends SimpleTarget<Drawable> {

    public final ShareImageAdapter.ShareImageViewHolder holder;

    public ShareThumbnailTarget(ShareImageAdapter adapter, ShareImageAdapter.ShareImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        holder.thumbnail.setImageBitmap(ImageHelper.applyShareShape(BitmapUtils.drawableToBitmap(drawable)));
    }
}
