/*
 * Base binding that keeps one view, the back button, out of the five its constructor receives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the share-success screen; callers use only its back button.
 */
public abstract class BaseAdLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;


    /**
     * The ad layout and its three frames are accepted but dropped; only backButton is stored.
     */
    public BaseAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout1, android.widget.FrameLayout adLayout1Container1
        , android.widget.FrameLayout adLayout1Container2, android.widget.FrameLayout adLayout2
        , android.widget.ImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

}
