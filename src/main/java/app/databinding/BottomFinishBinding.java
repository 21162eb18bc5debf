package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomFinishBinding extends ViewDataBinding {
    @NonNull
    public final TextView bottomBtn;
    @NonNull
    public final TextView bottomFinishTodayTips;
    @NonNull
    public final TextView bottomShareBtn;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * TextViews are assigned by position: the first becomes bottomBtn, the second the tips text,
     * the third the share button. A reordering binds the wrong view without error.
     */
    public BottomFinishBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, TextView textView3, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.bottomBtn = textView;
        this.bottomFinishTodayTips = textView2;
        this.bottomShareBtn = textView3;
        this.recyclerView = recyclerView2;
    }
}
