/*
 * Holds a title text view, a report text view, a progress bar and a percent text view as final
 * fields, assigned once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView reportView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView percentView;


    /**
     * Subclasses must pass views in this order: percentView, countView, progressBar, titleView,
     * reportView; the fields are set after ViewDataBinding gets the component, root and field
     * count.
     */
    public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView percentView, android.widget.TextView countView, android.widget.ProgressBar progressBar, android.widget.TextView titleView, android.widget.TextView reportView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.reportView = reportView;
        this.progressBar = progressBar;
        this.percentView = percentView;
    }

}
