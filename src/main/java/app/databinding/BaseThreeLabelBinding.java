/*
 * Abstract ViewDataBinding holding three TextViews as final fields, firstText, secondText and
 * thirdText. The constructor fills them in parameter order after passing the first three arguments
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseThreeLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public BaseThreeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
