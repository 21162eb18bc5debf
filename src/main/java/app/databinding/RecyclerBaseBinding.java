package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes a RecyclerView and two title text views. Each is final and set once by the constructor.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvWords;
    @NonNull
    public final TextView tvGamesTitle;
    @NonNull
    public final TextView tvHistoryTitle;

    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvWords, TextView tvGamesTitle, TextView tvHistoryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvWords = rvWords;
        this.tvGamesTitle = tvGamesTitle;
        this.tvHistoryTitle = tvHistoryTitle;
    }
}
