/*
 * Glide target that sets a loaded drawable as the background of the VerseDialog's background view.
 * The transition argument is not used, so the image appears at once.
 */
package app.share;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradaza.bible.ui.dialog.VerseDialog;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class VerseBackgroundTarget extends SimpleTarget<Drawable> {
    public final VerseDialog dialog;

    public VerseBackgroundTarget(VerseDialog verseDialog) {
        dialog = verseDialog;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Only the ready case is overridden, so a failed or cleared load leaves the previous
        // background in place.
        dialog.binding.backgroundView.setBackground(resource);
    }
}
