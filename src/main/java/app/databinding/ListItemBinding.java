/*
 * Abstract base for the discover tab's binding. A subclass supplies the root and the views in the
 * declared positional order; the component, root and local field count go to ViewDataBinding,
 * which does all remaining setup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the discover tab; no caller reads them by name.
 */
public abstract class ListItemBinding extends ViewDataBinding {



    public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flDiscoverFragment, android.widget.ImageView ivSearch
        , android.widget.RelativeLayout rlAudio, android.widget.RelativeLayout rlDevotion
        , android.widget.FrameLayout rlTitleLayout, android.widget.TextView tvAudio
        , android.widget.TextView tvAudioLine, android.widget.TextView tvDevotion
        , android.widget.TextView tvDevotionLine) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
