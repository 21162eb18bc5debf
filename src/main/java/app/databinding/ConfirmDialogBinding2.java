/*
 * Abstract holder for the views of a dialog frame, kept as public final fields for a subclass to
 * fill. The first view argument, bottomText, is stored in skipButton; the other five views keep
 * their parameter names.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the common dialog frame: the header, the content frame a dialog fills, the confirm
 * and second (cancel) buttons, and the text link under them (skipButton).
 */
public abstract class ConfirmDialogBinding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout dialogContentLayout;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final android.widget.TextView skipButton;


    /**
     * Three TextViews come first in a row. A subclass must pass them in this order, or bottomText,
     * cancelButton and confirmButton end up in the wrong fields.
     */
    public ConfirmDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bottomText, android.widget.TextView cancelButton
        , android.widget.TextView confirmButton, android.widget.FrameLayout contentLayout
        , android.widget.LinearLayout dialogContentLayout, android.widget.LinearLayout headerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.dialogContentLayout = dialogContentLayout;
        this.headerLayout = headerLayout;
        this.skipButton = bottomText;
    }

}
