/*
 * Holds final references to a bar of views: two ImageViews, four TextViews and a SeekBar, copied
 * in the same order as the fields are declared. The first three arguments go to ViewDataBinding.
 * The four TextViews (titleText, timeText, durationText and subtitleText) must be passed in
 * exactly that order, since a swap still compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final SeekBar progressBar;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final TextView subtitleText;

    public PlayerBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playIcon,
      TextView titleText,
      TextView timeText,
      TextView durationText,
      SeekBar progressBar,
      ImageView nextIcon,
      TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playIcon = playIcon;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.progressBar = progressBar;
        this.nextIcon = nextIcon;
        this.subtitleText = subtitleText;
    }

}
