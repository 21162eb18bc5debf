/*
 * Holds final references to the date share style's views for the code that fills in a shared
 * verse. A mapping subclass calls the constructor once with every view. ViewDataBinding is set up
 * first, then the fields are assigned and never changed by this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the date share style: the verse and its title, the day and month, the decoration
 * line, the source tag, and the app's icon, name (labelText), footer and search line.
 */
public abstract class ShareDateBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView appIcon;
    @NonNull
    public final android.widget.TextView dayText;
    @NonNull
    public final android.widget.ImageView decorIcon;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView monthText;
    @NonNull
    public final android.widget.TextView searchText;
    @NonNull
    public final android.widget.ImageView sourceTag;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView verseText;


    /**
     * The order starts with the frame flShareDate and ends with searchText, unlike the field
     * order. With three ImageViews and seven TextViews among the rest, swapping two of one type
     * compiles but binds the wrong view.
     */
    public ShareDateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flShareDate, android.widget.ImageView sourceTag
        , android.widget.ImageView appIcon, android.widget.ImageView decorIcon
        , android.widget.TextView labelText, android.widget.TextView verseText
        , android.widget.TextView titleText, android.widget.TextView monthText
        , android.widget.TextView dayText, android.widget.TextView footerText
        , android.widget.TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.dayText = dayText;
        this.decorIcon = decorIcon;
        this.footerText = footerText;
        this.labelText = labelText;
        this.monthText = monthText;
        this.searchText = searchText;
        this.sourceTag = sourceTag;
        this.titleText = titleText;
        this.verseText = verseText;
    }

}
