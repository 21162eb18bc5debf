/*
 * Abstract holder for a crossword home screen's views plus one bindable variable, crossWord. A
 * subclass passes the views in and implements setCrossWord, and the views below are kept as public
 * final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.entity.crossword.CrossWordBean;

/**
 * Views of the crossword home screen: b the back button and c the user's avatar (the names its
 * screen reads), the level list (levelContainer), the icon over the avatar hidden once the levels
 * load (loadingView), and the points, rank and player count bound from the crossWord variable.
 */
public abstract class CrossWordHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.TextView pointText;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final android.widget.TextView usersTipsText;
    @NonNull
    public final android.widget.LinearLayout levelContainer;
    @NonNull
    public final android.widget.ImageView loadingView;
    @Bindable
    protected CrossWordBean crossWord;


    public CrossWordHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flIcon, android.widget.ImageView b
        , android.widget.ImageView loadingView, android.widget.ImageView c
        , android.widget.TextView pointText, android.widget.TextView rankText
        , android.widget.LinearLayout levelContainer
        , com.dradaza.bible.views.ImageTextView skipCountView
        , android.view.View titleBottomLine, android.widget.TextView usersTipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.c = c;
        this.pointText = pointText;
        this.rankText = rankText;
        this.usersTipsText = usersTipsText;
        this.levelContainer = levelContainer;
        this.loadingView = loadingView;
    }

    public abstract void setCrossWord(@Nullable CrossWordBean crossWord);

}
