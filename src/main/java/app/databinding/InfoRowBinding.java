package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subDescText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView rightText;

    /**
     * Three of the four views are TextViews, so descText, subDescText and rightText must arrive
     * in exactly this order. A swap compiles but binds the wrong view.
     */
    public InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView descText, TextView subDescText, ImageView iconView, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.subDescText = subDescText;
        this.iconView = iconView;
        this.rightText = rightText;
    }

}
