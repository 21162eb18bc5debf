/*
 * Abstract data-binding base for a large screen layout with a top bar, timer and clock images, a
 * scrolling list, overlay and footer frames, and two view stubs. Concrete subclasses pass every
 * mapped view to the constructor in a fixed order. The constructor forwards the binding arguments
 * to ViewDataBinding and stores eleven views in final fields: the frames, the divider, the spacer,
 * the stubs, the bottom layout and the two side icons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dradaza.bible.views.recyclerview.EdgeScrollRecyclerView;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final View divider;
    /**
     * A ViewStubProxy wraps a ViewStub whose layout is inflated later; its inflated view or
     * binding is available only after that inflation.
     */
    @NonNull
    public final ViewStubProxy stubTop;
    @NonNull
    public final ViewStubProxy stubBottom;
    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final View spacer;
    @NonNull
    public final FrameLayout frameOverlay;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final FrameLayout frameFooter;
    /**
     * Left and right icons share the ImageView type with many other parameters, so their fields
     * depend on the subclass passing them in the right positions.
     */
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;

    /**
     * Many of the view parameters share the ImageView or TextView types, and an argument in the
     * wrong position still compiles. The order must therefore match the subclass's casts exactly.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backImage, TextView titleText, FrameLayout rootFrame, ImageView closeImage,
        LinearLayout topLayout, View divider, Button button, ViewStubProxy stubTop,
        ViewStubProxy stubBottom, LinearLayout topBar, CardView progressContainer,
        ImageView levelIcon, ImageView magnifierIcon, ImageView starIcon, ImageView imageCenter,
        ImageView backIcon, ImageView clockMinute, ImageView clockSecond, ImageView clockCenter,
        RelativeLayout timerLayout, FrameLayout frameContent, View spacer, TextView levelText,
        TextView timeText, TextView countText, EdgeScrollRecyclerView recyclerView,
        FrameLayout frameOverlay, LinearLayout partyLayout, RelativeLayout partyContainer,
        LinearLayout partyContent, LinearLayout layoutBottom, FrameLayout frameFooter,
        ImageView iconLeft, LinearLayout rowUp, ImageView iconRight, TextView textLeft,
        TextView textAbove, TextView textRight, ImageView clockBack, ProgressBar clockProgress,
        ImageView clockTick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.divider = divider;
        this.stubTop = stubTop;
        this.stubBottom = stubBottom;
        this.frameContent = frameContent;
        this.spacer = spacer;
        this.frameOverlay = frameOverlay;
        this.layoutBottom = layoutBottom;
        this.frameFooter = frameFooter;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

}
