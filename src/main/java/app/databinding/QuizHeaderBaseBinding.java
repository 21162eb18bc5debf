package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuizHeaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerTitle;
    /**
     * This is the binding of an included layout, not a view. Its own views are reached through it.
     */
    @NonNull
    public final UserCirclesBinding includedHeader;
    @NonNull
    public final TextView quizIntro;

    public QuizHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerTitle, UserCirclesBinding includedHeader, TextView quizIntro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.includedHeader = includedHeader;
        this.quizIntro = quizIntro;
    }
}
