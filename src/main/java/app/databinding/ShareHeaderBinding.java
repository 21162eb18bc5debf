/*
 * Abstract binding for a share header layout that holds an icon and title, content and footer text
 * views as public final fields assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShareHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView footerText;

    public ShareHeaderBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView icon,
        TextView titleText,
        TextView contentText,
        TextView footerText
    ) {
        // ViewDataBinding is set up first, then each view reference is stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.contentText = contentText;
        this.footerText = footerText;
    }
}
