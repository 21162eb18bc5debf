package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the topic dialog, under the one-letter names TopicDialog reads: a the close button,
 * b the content box, c the message, d the button row, e the negative button, f the positive
 * button, j its icon, k the title icon; actionButton is the positive button's layout.
 */
public abstract class DialogTopicBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView a;
    @NonNull
    public final android.widget.LinearLayout actionButton;
    @NonNull
    public final android.widget.LinearLayout b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.ImageView j;
    @NonNull
    public final android.widget.ImageView k;

    /**
     * The argument order is not the field order. actionButton is the eighth view argument, after
     * j, yet it is the second field declared. Callers must follow this parameter list, since every
     * LinearLayout or ImageView passed in the wrong place would still compile.
     */
    public DialogTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView a, android.widget.LinearLayout b, android.widget.TextView c
        , android.widget.LinearLayout d, android.widget.TextView e, android.widget.TextView f
        , android.widget.ImageView j, android.widget.LinearLayout actionButton
        , android.widget.ImageView k) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.actionButton = actionButton;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.j = j;
        this.k = k;
    }

}
