/*
 * Abstract holder for a crossword screen's views, filled by a subclass and kept as public final
 * fields with single-letter names. Two fields take their values from parameters with other names:
 * passDescription stores tvCrossSucceedTime and timeText stores tvCrossTime. Nothing else happens
 * here; callers read and change the views through the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the crossword board, under the one-letter names its screen reads: a the play frame,
 * b the letter input, c the music button, d close, e previous and f next question, j the solved
 * mark, k the hint panel, l the success panel, m the board, n the hint, o the level name, p the
 * return button, q "show answer", t the next level button; timeText is the running time and
 * passDescription the text of the success panel.
 */
public abstract class CrossWordBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout a;
    /**
     * b is a CrossInputView, the one custom view type here, so callers can use its own methods
     * beyond those of View.
     */
    @NonNull
    public final com.dradaza.bible.views.crossword.CrossInputView b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.ImageView d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.ImageView f;
    @NonNull
    public final android.widget.ImageView j;
    @NonNull
    public final android.widget.LinearLayout k;
    @NonNull
    public final android.widget.LinearLayout l;
    /**
     * m is a RecyclerView, so it shows nothing until an adapter is set on it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final android.widget.TextView passDescription;
    @NonNull
    public final android.widget.TextView timeText;


    /**
     * The parameters follow the letters except around the text views. tvCrossHintTitle sits
     * between n and o, and t comes last, after the two time texts, so a subclass must pass its
     * arguments in exactly this sequence.
     */
    public CrossWordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout a, com.dradaza.bible.views.crossword.CrossInputView b
        , android.widget.ImageView c, android.widget.ImageView d, android.widget.ImageView e
        , android.widget.ImageView f, android.widget.ImageView j, android.widget.ImageView ivSucceed
        , android.widget.LinearLayout k, android.widget.LinearLayout l
        , androidx.recyclerview.widget.RecyclerView m, android.widget.TextView n
        , android.widget.TextView tvCrossHintTitle, android.widget.TextView o
        , android.widget.TextView p, android.widget.TextView q
        , android.widget.TextView tvCrossSucceedTime, android.widget.TextView tvCrossTime
        , android.widget.TextView t) {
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
        this.o = o;
        this.p = p;
        this.q = q;
        this.t = t;
        this.passDescription = tvCrossSucceedTime;
        this.timeText = tvCrossTime;
    }

}
