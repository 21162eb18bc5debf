/*
 * Glide target that shows a loaded drawable as a view's background, and records on the view's
 * glide_on_resource_ready tag whether the last load succeeded or failed.
 */
package app.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class DrawableViewTarget extends CustomViewTarget<View, Drawable> {
    public DrawableViewTarget(@NonNull View view) {
        super(view);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        view.setBackground(errorDrawable);
        view.setTag(R.id.glide_on_resource_ready, Boolean.FALSE);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setBackground(resource);
        view.setTag(R.id.glide_on_resource_ready, Boolean.TRUE);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        // Clearing swaps in the placeholder but leaves the tag untouched, so the tag still reports
        // the previous load's outcome.
        view.setBackground(placeholder);
    }
}
