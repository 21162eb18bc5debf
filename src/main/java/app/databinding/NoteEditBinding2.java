/*
 * Abstract binding for a note editing layout that exposes its bottom view, panel, content and
 * title edit fields and three text views as public final fields, set once through the constructor
 * for subclasses and callers to read.
 */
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
    public final FrameLayout bottomView;

    @NonNull
    public final View spaceView;

    @NonNull
    public final LinearLayout panelView;

    @NonNull
    public final LineEditText etCommunityContent;

    @NonNull
    public final EditText etCommunityTitle;

    @NonNull
    public final TextView tvCommunityNext;

    @NonNull
    public final TextView tvCommunityContentNumber;

    @NonNull
    public final TextView tvCommunityNumber;

    /**
     * The topLine argument is stored as spaceView. Callers must keep this exact order, since several
     * arguments share a type (three TextViews) and a swap still compiles.
     */
    public NoteEditBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        FrameLayout bottomView,
        View topLine,
        LinearLayout panelView,
        LineEditText etCommunityContent,
        EditText etCommunityTitle,
        TextView tvCommunityNext,
        TextView tvCommunityContentNumber,
        TextView tvCommunityNumber
    ) {
        // ViewDataBinding receives the component, root and observed-field count before any view
        // field is assigned, and after that the eight references never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.spaceView = topLine;
        this.panelView = panelView;
        this.etCommunityContent = etCommunityContent;
        this.etCommunityTitle = etCommunityTitle;
        this.tvCommunityNext = tvCommunityNext;
        this.tvCommunityContentNumber = tvCommunityContentNumber;
        this.tvCommunityNumber = tvCommunityNumber;
    }
}
