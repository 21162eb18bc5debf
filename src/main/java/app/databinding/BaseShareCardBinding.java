/*
 * Base binding that stores none of the eight share card views it receives; the root view passed to
 * ViewDataBinding is its only link to the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the verse share card dialog; no caller reads them by name.
 */
public abstract class BaseShareCardBinding extends ViewDataBinding {



    /**
     * The card, button, line and texts are accepted and dropped.
     */
    public BaseShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardShare, android.widget.TextView confirmBtn
        , android.widget.FrameLayout flShareCardLayout, android.widget.ImageView ivLine
        , android.widget.TextView tvHeadLine, android.widget.TextView tvShareContent
        , android.widget.TextView tvShareDate, android.widget.TextView tvShareTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
