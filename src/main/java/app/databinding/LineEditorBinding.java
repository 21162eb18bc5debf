/*
 * Abstract data-binding base for a layout built around a custom LineView inside a RelativeLayout.
 * It also has an EditText, three TextViews labeled start, middle and end, and title and subtitle
 * text. The constructor receives every view positionally from a concrete subclass, forwards the
 * binding arguments to ViewDataBinding and stores eight of the views in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.LineView;

public abstract class LineEditorBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LineView lineView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final TextView endText;

    /**
     * Five of the parameters are TextViews, so their positions must match the subclass's casts
     * exactly or the wrong text lands in each field.
     */
    public LineEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText, RelativeLayout container, LineView lineView,
        LinearLayout adjustLayout, LinearLayout adjustLayout2, EditText editText,
        TextView startText, TextView middleText, TextView endText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.lineView = lineView;
        this.editText = editText;
        this.startText = startText;
        this.middleText = middleText;
        this.endText = endText;
    }

}
