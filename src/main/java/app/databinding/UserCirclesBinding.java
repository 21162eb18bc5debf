package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.UserCircleCoverView;

/**
 * Abstract base holding three UserCircleCoverView references.
 */
public abstract class UserCirclesBinding extends ViewDataBinding {
    @NonNull
    public final UserCircleCoverView firstAvatar;
    @NonNull
    public final UserCircleCoverView secondAvatar;
    @NonNull
    public final UserCircleCoverView thirdAvatar;

    /**
     * The three views share a type and are matched by position, so the caller's order decides
     * which is first, second and third.
     */
    public UserCirclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserCircleCoverView firstAvatar,
      UserCircleCoverView secondAvatar,
      UserCircleCoverView thirdAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
    }

}
