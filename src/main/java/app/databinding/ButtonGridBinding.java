/*
 * Holds final references to the views of one layout: six ItemTitleBinding tabs, a status TextView,
 * a submit Button and a SwipeRefreshLayout. A concrete subclass finds these views and passes them
 * to the constructor, which sends the binding component, root and local field count to
 * ViewDataBinding and copies the rest into fields. Parameter order differs from field order:
 * tabSix is declared after statusText but is passed before submitButton.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ButtonGridBinding extends ViewDataBinding {
    @NonNull
    public final ItemTitleBinding tabOne;
    @NonNull
    public final ItemTitleBinding tabTwo;
    @NonNull
    public final ItemTitleBinding tabThree;
    @NonNull
    public final ItemTitleBinding tabFour;
    @NonNull
    public final ItemTitleBinding tabFive;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ItemTitleBinding tabSix;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are matched only by position. A subclass that swaps two views of the same type,
     * such as tabTwo and tabThree, still compiles but wires each field to the other's view.
     */
    public ButtonGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      ItemTitleBinding tabOne,
      ItemTitleBinding tabTwo,
      ItemTitleBinding tabThree,
      ItemTitleBinding tabFour,
      ItemTitleBinding tabFive,
      ItemTitleBinding tabSix,
      Button submitButton,
      SwipeRefreshLayout refreshLayout,
      TextView extraText,
      TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.statusText = statusText;
        this.tabSix = tabSix;
        this.submitButton = submitButton;
        this.refreshLayout = refreshLayout;
    }

}
