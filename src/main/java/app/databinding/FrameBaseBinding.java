/*
 * Abstract binding base whose constructor passes the component, root and field count to
 * ViewDataBinding and keeps only plansFrameLayout; the five text and image views it also receives
 * are not stored here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout plansFrameLayout;

    public FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout plansFrameLayout, TextView planDays, ImageView planIcon, ImageView planIcon2
        , TextView planName, TextView planTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plansFrameLayout = plansFrameLayout;
    }
}
