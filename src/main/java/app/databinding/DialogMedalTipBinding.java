/*
 * Holds the medal dialog's views as public final fields, so callers use them directly instead of
 * searching by id. A concrete subclass finds the views and passes each one to the constructor,
 * which first sets up ViewDataBinding and then stores them unchanged. The fields are set once and
 * never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the medal dialog, under the one-letter names MedalGetTipDialog reads: a close, b the
 * box, c the medal's name, d today's reading, e how many people have it, f and n the marks for
 * not yet and fully earned, j and k the progress lines, l the medal image in its frame m.
 */
public abstract class DialogMedalTipBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView a;
    @NonNull
    public final android.widget.LinearLayout b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.view.View f;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.widget.ImageView l;
    @NonNull
    public final android.widget.FrameLayout m;
    @NonNull
    public final android.view.View n;


    public DialogMedalTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView a, android.widget.LinearLayout b, android.widget.TextView c
        , android.widget.TextView d, android.widget.TextView e, android.view.View f
        , android.widget.TextView j, android.widget.TextView k, android.widget.ImageView l
        , android.widget.FrameLayout m, android.view.View n) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

}
