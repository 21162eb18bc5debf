/*
 * Holds final references to the views of a layout with title, subtitle, avatar and list areas,
 * which a subclass supplies once through the constructor. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and then stores each view.
 * includedRow is a nested binding rather than a view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPlanBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final com.dradaza.bible.views.RoundImageView avatarView;
    @NonNull
    public final android.widget.LinearLayout listLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView footerText;
    /**
     * Nested binding for an included layout; the views inside that layout are reached through this
     * object.
     */
    @NonNull
    public final TitleLayoutBinding includedRow;

    public FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.FrameLayout frameContainer,
        android.widget.LinearLayout headerLayout, android.widget.TextView subtitleText, com.dradaza.bible.views.RoundImageView avatarView, android.widget.LinearLayout listLayout,
        android.widget.LinearLayout footerLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView footerText, TitleLayoutBinding includedRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.subtitleText = subtitleText;
        this.avatarView = avatarView;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.includedRow = includedRow;
    }
}
