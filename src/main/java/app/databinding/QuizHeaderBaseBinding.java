/*
 * Abstract binding base that passes the component, root and field count to ViewDataBinding and
 * keeps a join button, a member count text and the UserCirclesBinding of an included header as
 * final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuizHeaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView joinButton;
    @NonNull
    public final UserCirclesBinding includedHeader;
    @NonNull
    public final TextView memberCountText;

    public QuizHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView joinButton, UserCirclesBinding includedHeader, TextView memberCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinButton = joinButton;
        this.includedHeader = includedHeader;
        this.memberCountText = memberCountText;
    }
}
