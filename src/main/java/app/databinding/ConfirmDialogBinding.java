package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View line;
    @NonNull
    public final TextView message;

    /**
     * TextViews are told apart only by position: the first is cancelBtn, the second confirmBtn,
     * and the third, after the divider, is message.
     */
    public ConfirmDialogBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, View view2, TextView textView3) {
        super(obj, view, i);
        this.cancelBtn = textView;
        this.confirmBtn = textView2;
        this.contentLayout = linearLayout;
        this.line = view2;
        this.message = textView3;
    }
}
