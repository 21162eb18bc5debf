/*
 * Holds final references to three LinearLayout rows and the labels of the first two. A subclass
 * constructor supplies them after ViewDataBinding is initialised with the component, root and
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLinearRowsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rowOne;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.LinearLayout rowTwo;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.LinearLayout rowThree;

    /**
     * Rows and labels alternate in the parameter list; swapping two same-typed arguments still
     * compiles but stores the wrong view.
     */
    public ItemLinearRowsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rowOne, android.widget.TextView labelOne, android.widget.LinearLayout rowTwo,
        android.widget.TextView labelTwo, android.widget.LinearLayout rowThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowOne = rowOne;
        this.labelOne = labelOne;
        this.rowTwo = rowTwo;
        this.labelTwo = labelTwo;
        this.rowThree = rowThree;
    }
}
