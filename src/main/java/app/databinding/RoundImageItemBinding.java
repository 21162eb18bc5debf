/*
 * Holds a rounded cover image, an icon image view and two text views, titleText and titleView, as
 * final fields assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RoundImageItemBinding extends ViewDataBinding {

    @NonNull
    public final com.dradaza.bible.views.RoundImageView coverImage;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView titleView;


    /**
     * Parameters start with titleView, followed by coverImage, titleText and iconView; subclasses
     * must pass views in that order.
     */
    public RoundImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView, com.dradaza.bible.views.RoundImageView coverImage, android.widget.TextView titleText, android.widget.ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.iconView = iconView;
        this.titleText = titleText;
        this.titleView = titleView;
    }

}
