package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView messageText;

    /**
     * TextViews are told apart only by position: the first is cancelButton, the second
     * confirmButton, and the third, after the divider, is messageText.
     */
    public ConfirmDialogBinding(Object obj, View view, int i, TextView textView, TextView textView2, LinearLayout linearLayout, View view2, TextView textView3) {
        super(obj, view, i);
        this.cancelButton = textView;
        this.confirmButton = textView2;
        this.contentLayout = linearLayout;
        this.divider = view2;
        this.messageText = textView3;
    }
}
