/*
 * Abstract ViewDataBinding that keeps four TextViews as final fields, assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseThreeTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final TextView extraText;

    /**
     * Four of the view parameters share the type TextView and do not follow the field order. A
     * subclass that swaps two of them still compiles and fills the wrong field, so match arguments
     * by name, not by type.
     */
    public BaseThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView leftText, TextView extraText, TextView centerText,
                                   TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.extraText = extraText;
    }

}
