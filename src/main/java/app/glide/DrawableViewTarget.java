package app.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import p0.d_2;

/**
 * Shows the result as the view's background and records the outcome in a view tag.
 */
public class DrawableViewTarget extends d_2 {
    public DrawableViewTarget(@NonNull View view) {
        super(view);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A null errorDrawable clears the background. The FALSE tag lets callers tell a failed
        // load from a successful one.
        super.b.setBackground(errorDrawable);
        super.b.setTag(R.id.glide_on_resource_ready, Boolean.FALSE);
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable q0.d_2 transition) {
        super.b.setBackground((Drawable) resource);
        super.b.setTag(R.id.glide_on_resource_ready, Boolean.TRUE);
    }
}
