package app.share;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradaza.bible.ui.dialog.VerseDialog;

import app.target.ResourceTarget;
import app.transition.Transition;

public class VerseBackgroundTarget extends ResourceTarget {
    public final VerseDialog dialog;

    public VerseBackgroundTarget(VerseDialog verseDialog) {
        dialog = verseDialog;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The cast assumes the loader delivers a Drawable; any other resource type throws
        // ClassCastException.
        dialog.binding.backgroundView.setBackground((Drawable) resource);
    }
}
