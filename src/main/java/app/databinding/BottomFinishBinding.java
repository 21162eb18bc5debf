package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomFinishBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomButton;
    @NonNull
    public final TextView finishTodayTipsText;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * TextViews are assigned by position: the first becomes bottomButton, the second the tips text,
     * the third the share button. A reordering binds the wrong view without error.
     */
    public BottomFinishBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.bottomButton = textView;
        this.finishTodayTipsText = textView2;
        this.shareButton = textView3;
        this.recyclerView = recyclerView2;
    }
}
