/*
 * Abstract holder for four views of one layout: a back image, a date text, a chapter text and a
 * read-next text. A subclass finds the views in the inflated root and passes them in, and this
 * class keeps them as final fields for callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the screen shown when a chapter is marked read: the date, the chapter and the
 * button to read the next one.
 */
public abstract class ChapterCardBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView readChapter;
    @NonNull
    public final android.widget.TextView readNextButton;


    /**
     * _localFieldCount is the number of observed fields handed to ViewDataBinding; the shown
     * subclass passes 0.
     */
    public ChapterCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton, android.widget.TextView dateText
        , android.widget.TextView readChapter, android.widget.TextView readNextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.dateText = dateText;
        this.readChapter = readChapter;
        this.readNextButton = readNextButton;
    }

}
