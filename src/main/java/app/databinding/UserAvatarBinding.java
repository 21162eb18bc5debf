/*
 * Abstract binding for a user avatar layout that holds a title, a RoundImageView avatar, a name
 * and a badge image as public final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.RoundImageView;

public abstract class UserAvatarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView badge;

    public UserAvatarBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        TextView titleText,
        RoundImageView avatar,
        TextView nameText,
        ImageView badge
    ) {
        // Initializes ViewDataBinding with the component, root and observed-field count before
        // storing the four views.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.avatar = avatar;
        this.nameText = nameText;
        this.badge = badge;
    }
}
