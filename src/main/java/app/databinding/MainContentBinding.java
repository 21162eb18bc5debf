/*
 * Holds the views of a large content screen for subclasses of the library's data binding base
 * class. The constructor takes dozens of views and two nested bindings, but keeps only seven of
 * them as final public fields: five FrameLayouts for the content, loading, empty, ad and root
 * areas, plus headerBinding and playerBinding. No other state is held, and nothing in this class
 * changes a view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract, so it is used only through a subclass that supplies the views.
 */
public abstract class MainContentBinding extends ViewDataBinding {


    /**
     * This field and playerBinding are nested binding objects, not views, so the views inside them
     * are reached through those objects.
     */
    @NonNull
    public final SingleLayoutBinding headerBinding;
    @NonNull
    public final PlanCardBinding playerBinding;


    @NonNull
    public final FrameLayout adFrame;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout emptyFrame;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Several parameters share a type, such as the five FrameLayouts contentFrame, loadingFrame,
     * emptyFrame, adFrame and rootFrame. A caller that swaps two of them still compiles but fills
     * the wrong field. Parameters not assigned below are accepted and not stored.
     */
    public MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout contentFrame, LinearLayout divider, ImageView favoriteButton, TextView goodsName,
                                 LinearLayout headLayout, ImageView headPhoto, TextView headPhotoText, CardView iosCard,
                                 LinearLayout iosFrame, FrameLayout loadingFrame, TextView loadingText, ImageView logoView,
                                 LinearLayout normalAdLayout, LinearLayout normalBottomFrame, ImageView normalContentBackground,
                                 RelativeLayout normalContentLayout, ImageView normalCountryIcon, LinearLayout normalCountryLayout,
                                 ImageView normalLikeBtn, ImageView normalLikeIcon, ImageView normalNoteBtn, ImageView normalSearchBtn,
                                 ImageView normalShareBtn, ImageView normalTabIcon, SingleLayoutBinding headerBinding,
                                 LinearLayout shellLayout, LinearLayout goodsLayout, ImageView goodsImage, TextView categoryText,
                                 TextView nameText, FrameLayout emptyFrame, TextView gradientText, TextView shareLink,
                                 TextView shareText, ImageView symbolImage, FrameLayout adFrame, LinearLayout normalFrame,
                                 LinearLayout iosHeadLayout, TextView iosHeadSwitchText, LinearLayout iosBibleLayout,
                                 TextView iosHeadVersionText, TextView iosListBtn, LinearLayout iosContentFrame,
                                 LinearLayout iosContentLayout, RecyclerView iosRecyclerSearch, TextView iosSearchFore,
                                 TextView iosSearchMiddle, TextView iosSearchSide, TextView iosSearchTitle,
                                 PlanCardBinding playerBinding, FrameLayout rootFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.loadingFrame = loadingFrame;
        this.headerBinding = headerBinding;
        this.emptyFrame = emptyFrame;
        this.adFrame = adFrame;
        this.playerBinding = playerBinding;
        this.rootFrame = rootFrame;
    }

}
