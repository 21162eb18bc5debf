/*
 * Holds a news article screen's views. Three of them are bindings of included layouts rather than
 * plain views, so their inner views are reached through those objects' own fields. A concrete
 * subclass supplies everything through the constructor, which sets up ViewDataBinding and stores
 * each reference once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a news article's screen: the article list, the audio play frame with its loading
 * image, and the included title bar, action bar (bottomBar) and comment input (prayBar).
 */
public abstract class FragmentPrayListBinding extends ViewDataBinding {

    /**
     * An ItemVerseBinding for the included action bar, not a View. Its views are reached through
     * this object, and it is the fifth argument, although it is declared first.
     */
    @NonNull
    public final ItemVerseBinding bottomBar;
    @NonNull
    public final android.widget.FrameLayout checkinFrame;
    @NonNull
    public final InputRowBinding prayBar;
    @NonNull
    public final android.widget.FrameLayout prayFrame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final TitleLayoutBinding titleLayout;


    /**
     * Three of these arguments are bindings, not views: prayBar is second, bottomBar fifth and
     * titleLayout last. Passing them out of order fails to compile only where the types differ.
     */
    public FragmentPrayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout checkinFrame, InputRowBinding prayBar
        , android.widget.FrameLayout prayFrame
        , androidx.recyclerview.widget.RecyclerView recyclerView, ItemVerseBinding bottomBar
        , android.widget.ImageView shareImage, TitleLayoutBinding titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.checkinFrame = checkinFrame;
        this.prayBar = prayBar;
        this.prayFrame = prayFrame;
        this.recyclerView = recyclerView;
        this.shareImage = shareImage;
        this.titleLayout = titleLayout;
    }

}
