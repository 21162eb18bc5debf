/*
 * Holds final references to a layout's views, including an included TitleLayoutBinding kept in
 * titleInclude. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and copies the views into fields. The included binding is the last parameter
 * even though it is declared as the first field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoteEditBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding titleInclude;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView saveText;
    @NonNull
    public final ImageView iconImage;

    /**
     * Two LinearLayouts and three TextViews share types. Swapping container and actionLayout, or
     * titleText and saveText, still compiles but wires each field to the wrong view.
     */
    public NoteEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      TextView titleText,
      RelativeLayout toolbarLayout,
      TextView subtitleText,
      EditText inputEdit,
      LinearLayout actionLayout,
      ImageView iconImage,
      TextView saveText,
      TitleLayoutBinding titleInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputEdit = inputEdit;
        this.actionLayout = actionLayout;
        this.iconImage = iconImage;
        this.saveText = saveText;
        this.titleInclude = titleInclude;
    }

}
