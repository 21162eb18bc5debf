package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.RedPointImageView;

/**
 * Holds the binding type for the main tab layout. Of the many views it is given, it exposes only
 * three frames.
 */
public abstract class MainTabBinding extends ViewDataBinding {
    /**
     * firstFrame, secondFrame and thirdFrame are the only views this binding keeps, so no other
     * view of the tab layout can be reached through it.
     */
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;

    /**
     * The three FrameLayouts share a type, so only their position decides which frame is which.
     * The first is the sixth argument, the second follows textView3, and the third follows
     * redPointImageView4. All other arguments are accepted but not stored.
     */
    public MainTabBinding(Object obj, View view, int i, RedPointImageView redPointImageView, TextView textView, LinearLayout linearLayout, RedPointImageView redPointImageView2, RedPointImageView redPointImageView3, FrameLayout frameLayout, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, RelativeLayout relativeLayout12, TextView textView2, LinearLayout linearLayout3, TextView textView3, FrameLayout frameLayout2, RedPointImageView redPointImageView4, FrameLayout frameLayout3, LinearLayout linearLayout4, RedPointImageView redPointImageView5, RedPointImageView redPointImageView6, TextView textView4, TextView textView5, TextView textView6, ImageView imageView5, RedPointImageView redPointImageView7, TextView textView7, TextView textView8, TextView textView9, TextView textView10, RedPointImageView redPointImageView8, ImageView imageView6, ImageView imageView7, RedPointImageView redPointImageView9, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, TextView textView23, ConstraintLayout constraintLayout, LinearLayout linearLayout5, TextView textView24) {
        super(obj, view, i);
        this.firstFrame = frameLayout;
        this.secondFrame = frameLayout2;
        this.thirdFrame = frameLayout3;
    }
}
