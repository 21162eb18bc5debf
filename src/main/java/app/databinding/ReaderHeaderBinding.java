/*
 * Keeps two view references for a subclass that finds them and calls the constructor once
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the screen shown when an audio passage is finished: its back button and the card
 * that returns.
 */
public abstract class ReaderHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final androidx.cardview.widget.CardView returnCard;


    /**
     * The local field count is only forwarded; both views are stored exactly as passed.
     */
    public ReaderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton, androidx.cardview.widget.CardView returnCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.returnCard = returnCard;
    }

}
