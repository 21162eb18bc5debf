package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the title bar, which other layouts include as a nested binding.
 */
public abstract class TitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView extraButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;

    /**
     * Four ImageViews and two TextViews are told apart only by position. The first ImageView is
     * the back button, the second the icon of the right image-and-text button, the third the first
     * right image button (share), and the fourth the second one.
     */
    public TitleLayoutBinding(Object obj, View view, int i, ImageView imageView, View view2, LinearLayout linearLayout, ImageView imageView2, TextView textView, ImageView imageView3, ImageView imageView4, TextView textView2) {
        super(obj, view, i);
        this.backBtn = imageView;
        this.divider = view2;
        this.rightLayout = linearLayout;
        this.rightIcon = imageView2;
        this.rightText = textView;
        this.shareButton = imageView3;
        this.extraButton = imageView4;
        this.titleText = textView2;
    }
}
