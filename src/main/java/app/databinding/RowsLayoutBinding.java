/*
 * Abstract binding for a rows layout whose public field is toolbar, a nested TitleLayoutBinding;
 * subclasses pass it in with the other layout views through one long constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RowsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding toolbar;

    public RowsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bottom, LinearLayout center, LinearLayout container, LinearLayout iconLayout, TextView image, TextView left, LinearLayout rightIcons, TextView subTitle, RelativeLayout subtitleLayout, TextView title, ImageView titleArrow, RelativeLayout titleLayout, TextView titleTextView, ImageView top, TitleLayoutBinding toolbar, LinearLayout topLayout, ImageView topPic, LinearLayout view, LinearLayout viewLayout) {
        // ViewDataBinding is initialized before toolbar, the one field this class assigns, is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
