/*
 * Holds final references to the views of one layout: TextViews, EditText fields (one of them a
 * LineEditText), icons, LinearLayouts, a SwitchCompat and two ImageTextView counters. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * copies the views into fields. A subclass must supply the views in parameter order, which does
 * not follow the order the fields are declared in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.ImageTextView;
import com.dradaza.bible.views.LineEditText;

public abstract class EditNoteBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyReplyView;
    @NonNull
    public final EditText tagEdit;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout settingsLayout;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LineEditText contentText;
    @NonNull
    public final TextView authorNameText;
    @NonNull
    public final ImageTextView commentCountText;
    @NonNull
    public final SwitchCompat switchToggle;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final EditText quoteEdit;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageTextView prayCountText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout prayButton;

    /**
     * Several types repeat among the parameters: three TextViews, three LinearLayouts, and two
     * each of EditText and ImageView. A swapped argument therefore compiles without error. For
     * example, emptyReplyView is the first view argument, while authorNameText and dateText come
     * fourteenth and fifteenth.
     */
    public EditNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyReplyView,
      LineEditText contentText,
      EditText quoteEdit,
      EditText tagEdit,
      ImageView leftIcon,
      ImageView rightIcon,
      LinearLayout prayButton,
      LinearLayout bottomLayout,
      LinearLayout settingsLayout,
      NestedScrollView scrollView,
      SwitchCompat switchToggle,
      ImageTextView prayCountText,
      ImageTextView commentCountText,
      TextView authorNameText,
      TextView dateText,
      View dividerView) {
        // The fields are final and are set only here, so a binding's views stay fixed for its
        // whole lifetime. The @NonNull marks are not checked at runtime, so a null view from a
        // subclass shows up only when it is first used.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyReplyView = emptyReplyView;
        this.contentText = contentText;
        this.quoteEdit = quoteEdit;
        this.tagEdit = tagEdit;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.prayButton = prayButton;
        this.bottomLayout = bottomLayout;
        this.settingsLayout = settingsLayout;
        this.switchToggle = switchToggle;
        this.prayCountText = prayCountText;
        this.commentCountText = commentCountText;
        this.authorNameText = authorNameText;
        this.dateText = dateText;
        this.dividerView = dividerView;
    }

}
