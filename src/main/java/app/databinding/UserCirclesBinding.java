/*
 * Holds three final UserCircleCoverView references, avatar1 to avatar3. They are assigned in
 * parameter order after the binding component, root and local field count go to ViewDataBinding,
 * so a subclass must pass them in that order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.UserCircleCoverView;

public abstract class UserCirclesBinding extends ViewDataBinding {
    @NonNull
    public final UserCircleCoverView avatar1;
    @NonNull
    public final UserCircleCoverView avatar2;
    @NonNull
    public final UserCircleCoverView avatar3;

    public UserCirclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserCircleCoverView avatar1,
      UserCircleCoverView avatar2,
      UserCircleCoverView avatar3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
    }

}
