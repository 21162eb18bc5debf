/*
 * Keeps the views of a completed plan row as public final fields for screen code to fill. A
 * subclass finds the views and passes them to the constructor in its parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a completed plan's row: the line above it (markerView, hidden on the first row), the
 * plan's image, name and days, and its content panels.
 */
public abstract class PlanItemBinding3 extends ViewDataBinding {

    @NonNull
    public final com.dradaza.bible.views.RoundImageView avatarImage;
    @NonNull
    public final android.widget.TextView dayText;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.TextView itemTitleText;
    @NonNull
    public final android.view.View markerView;
    @NonNull
    public final android.widget.LinearLayout progressLayout;


    public PlanItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View markerView, android.view.View leftLine
        , android.widget.LinearLayout lineLayout, android.widget.LinearLayout progressLayout
        , android.widget.LinearLayout infoLayout, android.widget.TextView dayText
        , com.dradaza.bible.views.RoundImageView avatarImage, android.widget.TextView itemTitleText
        , com.dradaza.bible.views.ImageTextView readAgainBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.dayText = dayText;
        this.infoLayout = infoLayout;
        this.itemTitleText = itemTitleText;
        this.markerView = markerView;
        this.progressLayout = progressLayout;
    }

}
