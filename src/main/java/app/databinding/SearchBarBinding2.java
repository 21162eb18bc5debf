package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a search bar layout with an input field and a progress indicator.
 */
public abstract class SearchBarBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView submitText;

    /**
     * Order is fixed by subclass calls, and the four TextView parameters are easy to swap
     * unnoticed.
     */
    public SearchBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout rootFrame, TextView titleText, TextView subtitleText, EditText searchInput,
        TextView shortcutText, FrameLayout frameContainer, ProgressBar progressBar,
        TextView submitText, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.searchInput = searchInput;
        this.frameContainer = frameContainer;
        this.progressBar = progressBar;
        this.submitText = submitText;
    }

}
