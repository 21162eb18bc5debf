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
    public final ImageView arrowImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView btnBackIcon;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Four ImageViews and two TextViews are told apart only by position. The first ImageView is
     * the arrow, the second back, the third close, and the fourth the back icon.
     */
    public TitleLayoutBinding(Object obj, View view, int i, ImageView imageView, View view2, LinearLayout linearLayout, ImageView imageView2, TextView textView, ImageView imageView3, ImageView imageView4, TextView textView2) {
        super(obj, view, i);
        this.arrowImage = imageView;
        this.lineView = view2;
        this.contentLayout = linearLayout;
        this.backImage = imageView2;
        this.subtitle = textView;
        this.closeImage = imageView3;
        this.btnBackIcon = imageView4;
        this.title = textView2;
    }
}
