/*
 * Holds final references to the default share style's views, filled once by the constructor that a
 * mapping subclass calls. ViewDataBinding is set up first and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the default share style: the verse, its title and date, the source tag, and the
 * app's icon, name (labelText), footer and search line.
 */
public abstract class ShareCardBindingBase2 extends ViewDataBinding {

    /**
     * appIcon and sourceTag are the only image views; every other field is a TextView.
     */
    @NonNull
    public final android.widget.ImageView appIcon;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.widget.ImageView sourceTag;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView verseText;


    /**
     * Arguments follow their own order, sourceTag first and titleText last, not the field order.
     * With two ImageViews and six TextViews, a swapped pair of the same type still compiles.
     */
    public ShareCardBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView sourceTag, android.widget.ImageView appIcon
        , android.widget.TextView labelText, android.widget.TextView verseText
        , android.widget.TextView dateText, android.widget.TextView footerText
        , android.widget.TextView searchText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.dateText = dateText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.searchText = searchText;
        this.sourceTag = sourceTag;
        this.titleText = titleText;
        this.verseText = verseText;
    }

}
