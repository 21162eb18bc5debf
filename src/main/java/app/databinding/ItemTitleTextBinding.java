/*
 * Exposes a title TextView and a nested TitleLayoutBinding for an included layout as final fields.
 * Both are stored after ViewDataBinding is set up with the component, root and field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final TitleLayoutBinding includedRow;

    public ItemTitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView title,
        TitleLayoutBinding includedRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.includedRow = includedRow;
    }
}
