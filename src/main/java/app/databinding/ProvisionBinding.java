/*
 * Exposes the remove-ads dialog's views as public final fields. ProvisionBindingImpl finds them by
 * id, and this constructor stores them, keeping the close_during_time view as countdownText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the remove-ads dialog: the terms text, the remove-ads button, and the close button
 * (backButton) with the countdown before it (countdownText).
 */
public abstract class ProvisionBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final android.widget.TextView countdownText;
    @NonNull
    public final android.widget.TextView provisionView;
    @NonNull
    public final android.widget.TextView removeAdButton;
    /**
     * The dialog's ScrollView, filled from scroll_view at slot 5.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;


    /**
     * The second view parameter, closeDuringTime, is what countdownText holds;
     * ProvisionBindingImpl fills it from slot 2.
     */
    public ProvisionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton, android.widget.TextView closeDuringTime
        , android.widget.TextView provisionView, android.widget.TextView removeAdButton
        , android.widget.ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.countdownText = closeDuringTime;
        this.provisionView = provisionView;
        this.removeAdButton = removeAdButton;
        this.scrollView = scrollView;
    }

}
