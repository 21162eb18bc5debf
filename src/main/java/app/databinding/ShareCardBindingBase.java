/*
 * Holds final references to the card share style's views so the code that draws a shared verse can
 * fill them. A subclass mapping the layout passes all views to the constructor in one call.
 * ViewDataBinding is set up first and then each field is assigned once, with no later updates from
 * this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the card share style: the card (cardLayout) with its image, the verse, its title and
 * date, the decoration line, and the app's icon, name (footerText) and search line.
 */
public abstract class ShareCardBindingBase extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView appIcon;
    @NonNull
    public final android.widget.ImageView cardImage;
    @NonNull
    public final androidx.cardview.widget.CardView cardLayout;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.ImageView decorIcon;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView verseText;


    /**
     * The card view comes first and titleText last, an order unlike the fields. Most arguments are
     * TextViews or ImageViews, so a swap between two of one type compiles and binds the wrong
     * view.
     */
    public ShareCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardLayout, android.widget.FrameLayout flShareCardLayout
        , android.widget.ImageView decorIcon, android.widget.ImageView cardImage
        , android.widget.ImageView appIcon, android.widget.TextView footerText
        , android.widget.TextView verseText, android.widget.TextView dateText
        , android.widget.TextView searchText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.cardImage = cardImage;
        this.cardLayout = cardLayout;
        this.dateText = dateText;
        this.decorIcon = decorIcon;
        this.footerText = footerText;
        this.searchText = searchText;
        this.titleText = titleText;
        this.verseText = verseText;
    }

}
