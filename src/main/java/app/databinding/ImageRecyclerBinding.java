package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding type for a layout with an image, a list, three texts and a content layout.
 */
public abstract class ImageRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView loadingView;
    @NonNull
    public final TextView titleText;

    /**
     * The three TextViews are told apart only by position: the first becomes titleText, the second
     * loadingView, and the third footerText. A reordering binds the wrong view without error.
     */
    public ImageRecyclerBinding(Object obj, View view, int i, RecyclerView recyclerView, ImageView imageView, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.titleText = textView;
        this.contentLayout = linearLayout;
        this.loadingView = textView2;
        this.footerText = textView3;
    }
}
