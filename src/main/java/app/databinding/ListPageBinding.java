/*
 * Abstract data-binding base for a page with an icon, a RecyclerView list, a confirm button and
 * two further text views. A concrete subclass passes the mapped views in; the constructor forwards
 * the binding arguments to ViewDataBinding and keeps each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;

    /**
     * The three TextView arguments are positional, so confirmButton, textTwo and textThree take
     * whatever the subclass passes in that order.
     */
    public ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, RecyclerView list, TextView confirmButton, TextView textTwo,
        TextView textThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.list = list;
        this.confirmButton = confirmButton;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

}
