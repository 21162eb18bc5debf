/*
 * Holds the player screen's views as public final fields, one per view, for code that drives the
 * player to read directly. A subclass fills them by passing views to the constructor. The
 * constructor hands its first three arguments to ViewDataBinding and then stores each view in the
 * field of the same name. In AudioPlayerBinding, a field's view is set by its slot in the bindings
 * array, not by the field's name, so some fields below note the view id that fills them there.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the audio Bible player: the cover and its image, the passage's texts, play, like
 * and close, the progress bar with its times, and the included title bar.
 */
public abstract class ActivityVoicePlayingLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView categoryText;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.TextView colorText;
    @NonNull
    public final android.widget.FrameLayout coverLayout;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    /**
     * Filled from the view with id total_time in AudioPlayerBinding.
     */
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView hintTextBottom;
    @NonNull
    public final android.widget.ImageView iconPreview;
    /**
     * Filled from the view with id voice_title in AudioPlayerBinding.
     */
    @NonNull
    public final android.widget.TextView likeCountText;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final android.widget.TextView nextCollectionText;
    /**
     * Filled from the view with id voice_seekbar in AudioPlayerBinding.
     */
    @NonNull
    public final android.widget.SeekBar opacitySeekBar;
    /**
     * Filled from the view with id play_or_pause_btn in AudioPlayerBinding.
     */
    @NonNull
    public final android.widget.ImageView playIcon;
    @NonNull
    public final android.widget.LinearLayout progressLayout;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.ImageView thumbnailImage;
    /**
     * Binding of the included title layout, not a plain view; AudioPlayerBinding links it with
     * setContainedBinding so it rebinds along with this one.
     */
    @NonNull
    public final TitleLayoutBinding titleInclude;
    /**
     * Filled from the view with id current_time in AudioPlayerBinding.
     */
    @NonNull
    public final android.widget.TextView titleText;


    /**
     * After the three base arguments, parameters come in alphabetical field order, and a subclass
     * must pass its views in exactly this order. Neighbouring parameters share types, so a swap
     * would still compile and bind the wrong view.
     */
    public ActivityVoicePlayingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatarImage, android.widget.TextView categoryText
        , android.widget.ImageView closeIcon, android.widget.TextView colorText
        , android.widget.FrameLayout coverLayout, android.widget.TextView dateText
        , android.widget.TextView durationText, android.widget.LinearLayout footerLayout
        , android.widget.TextView footerText, android.widget.TextView hintText
        , android.widget.TextView hintTextBottom, android.widget.ImageView iconPreview
        , android.widget.TextView likeCountText, android.widget.ImageView likeIcon
        , android.widget.ProgressBar loadingBar, android.widget.TextView nextCollectionText
        , android.widget.SeekBar opacitySeekBar, android.widget.ImageView playIcon
        , android.widget.LinearLayout progressLayout, android.widget.ImageView shareIcon
        , android.widget.ImageView thumbnailImage, TitleLayoutBinding titleInclude
        , android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.categoryText = categoryText;
        this.closeIcon = closeIcon;
        this.colorText = colorText;
        this.coverLayout = coverLayout;
        this.dateText = dateText;
        this.durationText = durationText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.hintText = hintText;
        this.hintTextBottom = hintTextBottom;
        this.iconPreview = iconPreview;
        this.likeCountText = likeCountText;
        this.likeIcon = likeIcon;
        this.loadingBar = loadingBar;
        this.nextCollectionText = nextCollectionText;
        this.opacitySeekBar = opacitySeekBar;
        this.playIcon = playIcon;
        this.progressLayout = progressLayout;
        this.shareIcon = shareIcon;
        this.thumbnailImage = thumbnailImage;
        this.titleInclude = titleInclude;
        this.titleText = titleText;
    }

}
