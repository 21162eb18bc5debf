/*
 * Abstract data-binding base for a title bar with a LinearLayout container and title and subtitle
 * text. The constructor forwards the binding arguments to ViewDataBinding and keeps the three
 * views in final fields, so titleText and subtitleText must be passed in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding3 extends ViewDataBinding {

    @NonNull
    public final LinearLayout planContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public TitleBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout planContainer, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.planContainer = planContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
