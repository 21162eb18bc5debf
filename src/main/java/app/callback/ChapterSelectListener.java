package app.callback;

/**
 * The reader's verse list hands taps to this listener; ReadFragmentCallback holds the fragment
 * that MultiClickListener reaches through it.
 */
public interface ChapterSelectListener {
}
