/*
 * Base binding that stores three of the four views its constructor receives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the check-in share dialog: the card captured as the shared image, the screenshot
 * shown on it and the points line.
 */
public abstract class BaseCheckinBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout cardView;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.ImageView shareImageView;


    /**
     * Parameter order differs from field order: descriptionText comes before cardView, and backBtn
     * is accepted but not stored, so a subclass must pass views in this parameter order.
     */
    public BaseCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backBtn, android.widget.TextView descriptionText
        , android.widget.FrameLayout cardView, android.widget.ImageView shareImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.shareImageView = shareImageView;
    }

}
