package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon, a title, a content text and a ScrollView. All four are final and assigned once in
 * the constructor.
 */
public abstract class ScrollContentBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ScrollView webdataScrollLayout;

    public ScrollContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, TextView tvContent, TextView tvTitle, ScrollView webdataScrollLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.webdataScrollLayout = webdataScrollLayout;
    }
}
