/*
 * Holds final references to 24 views of one layout, including an included TitleLayoutBinding, two
 * RoundImageView instances, a SeekBar and a ProgressBar. The constructor passes the binding
 * component, root and local field count to ViewDataBinding and then assigns every view argument to
 * its field. The binding therefore exposes exactly the views the subclass supplied. Parameter
 * order does not follow declaration order: thumbnailImage is the first view argument but the last
 * field, and titleInclude is the nineteenth argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.RoundImageView;

public abstract class ShareCardBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding titleInclude;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final FrameLayout coverLayout;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RoundImageView iconPreview;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final SeekBar opacitySeekBar;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView hintTextBottom;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final FrameLayout progressLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView colorText;
    @NonNull
    public final ImageView thumbnailImage;

    /**
     * There are ten TextView parameters and five ImageView parameters, so a positional mix-up
     * compiles cleanly. For example, hintText is fourteenth and hintTextBottom is twenty-fourth,
     * and exchanging them would wire each field to the other's view.
     */
    public ShareCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage,
      LinearLayout headerLayout,
      FrameLayout coverLayout,
      RoundImageView avatarImage,
      TextView titleText,
      TextView dateText,
      TextView contentText,
      ImageView shareIcon,
      TextView likeCountText,
      ImageView likeIcon,
      RoundImageView iconPreview,
      TextView categoryText,
      LinearLayout footerLayout,
      TextView hintText,
      ImageView playIcon,
      ProgressBar loadingBar,
      FrameLayout progressLayout,
      ImageView closeIcon,
      TitleLayoutBinding titleInclude,
      TextView footerText,
      TextView durationText,
      SeekBar opacitySeekBar,
      TextView colorText,
      TextView hintTextBottom) {
        // The fields are final and are filled only here, so the set of views is fixed for the
        // binding's life. The @NonNull marks are not enforced at runtime.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.headerLayout = headerLayout;
        this.coverLayout = coverLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.contentText = contentText;
        this.shareIcon = shareIcon;
        this.likeCountText = likeCountText;
        this.likeIcon = likeIcon;
        this.iconPreview = iconPreview;
        this.categoryText = categoryText;
        this.footerLayout = footerLayout;
        this.hintText = hintText;
        this.playIcon = playIcon;
        this.loadingBar = loadingBar;
        this.progressLayout = progressLayout;
        this.closeIcon = closeIcon;
        this.titleInclude = titleInclude;
        this.footerText = footerText;
        this.durationText = durationText;
        this.opacitySeekBar = opacitySeekBar;
        this.colorText = colorText;
        this.hintTextBottom = hintTextBottom;
    }

}
