package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.LineEditText;

public abstract class NoteEditBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final LineEditText lineEditText;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView leftButton;

    @NonNull
    public final TextView rightButton;

    /**
     * The topLine argument is stored as divider. Callers must keep this exact order, since several
     * arguments share a type (three TextViews) and a swap still compiles.
     */
    public NoteEditBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        FrameLayout container,
        View topLine,
        LinearLayout bottomBar,
        LineEditText lineEditText,
        EditText editText,
        TextView titleText,
        TextView leftButton,
        TextView rightButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = topLine;
        this.bottomBar = bottomBar;
        this.lineEditText = lineEditText;
        this.editText = editText;
        this.titleText = titleText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
