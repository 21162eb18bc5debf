/*
 * Builds and shows the exit confirmation dialog, filling its ad area from whichever ad the shared
 * ExitDialogAdManager has ready. Construction inflates the layout, wires the cancel and confirm
 * listeners, stamps shownAtMillis and asks the manager to load ads. show() colors the views for
 * the current mode, renders the first ready slot as a Google or a Facebook native ad, and shows
 * the top image when nothing is rendered. shownAtMillis is reset on every dismiss, so the logged
 * show time runs from construction or the last dismiss up to this show.
 */
package app.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import bible.offline.lite.kjvbible.R;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dradaza.bible.App;
import com.dradaza.bible.utils.Utils;

import app.analytics.EventTracker;
import exit.ads.ExitAdSlot;
import exit.ads.ExitDialogAdManager;
import app.activityresult.AgeDialogCancelListener;

import java.util.ArrayList;
import java.util.List;

public class ExitDialog extends Dialog {
    public FrameLayout adContainer;
    public ImageView iconView;
    public LinearLayout exitLayout;
    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;
    /**
     * Time of construction or of the most recent dismiss; show() logs the milliseconds elapsed
     * since it.
     */
    public long shownAtMillis;
    public ExitListener exitListener;
    public final static int DEFAULT_MODE = 0;


    public ExitDialog(@NonNull Context context) {
        super(context, R.style.full_dialog);
        setContentView(R.layout.dialog_exit);
        exitLayout = (LinearLayout) findViewById(R.id.ll_exit_layout);
        titleView = (TextView) findViewById(R.id.tv_exit_title);
        confirmView = (TextView) findViewById(R.id.tv_exit);
        cancelView = (TextView) findViewById(R.id.tv_exit_cancel);
        iconView = (ImageView) findViewById(R.id.iv_exit_top);
        adContainer = (FrameLayout) findViewById(R.id.fl_exit_ad);
        cancelView.setOnClickListener(new AgeDialogCancelListener(this));
        confirmView.setOnClickListener(new com.facebook.login.OwnerClickListener(this));
        // Stamped here so the first show() has a start time even when no dismiss has happened yet.
        shownAtMillis = System.currentTimeMillis();
        // Ad loading starts with construction, so a slot may already be ready by the time show()
        // runs.
        ExitDialogAdManager.getInstance().loadAds(true);
    }

    public interface ExitListener {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restamping after dismiss makes the next show() report time since this dismiss; e.g.
        // dismissed at 10000 and shown at 13500 logs "3500".
        shownAtMillis = System.currentTimeMillis();
    }

    @Override
    public void show() {
        super.show();
        int current_mode = Utils.getCurrentMode();
        // Mode 1 gets one fixed color set and every other mode gets the other; the confirm text
        // keeps the same color in both.
        if (current_mode == 1) {
            exitLayout.setBackgroundColor(0xFFFFFFFF);
            titleView.setTextColor(0xFF675860);
            cancelView.setTextColor(0xFF675860);
            confirmView.setTextColor(0xFFD2B59A);
        } else {
            exitLayout.setBackgroundColor(0xFF2B2A32);
            titleView.setTextColor(0xFFFFFFFF);
            cancelView.setTextColor(0xFFFFFFFF);
            confirmView.setTextColor(0xFFD2B59A);
        }

        ExitDialogAdManager adManager = ExitDialogAdManager.getInstance();
        LayoutInflater inflater = getLayoutInflater();
        View adView = null;
        // Only the first ready slot is used
        for (ExitAdSlot slot : adManager.slots) {
            if (slot.isAdReady()) {
                // The chosen slot is flagged as loading as soon as it is picked, before its ad is
                // rendered.
                slot.loading = true;
                // A ready slot whose ad is null, or of neither type, still reaches the break
                // below, leaving adView null and taking the fallback image path.
                if (slot.nativeAd != null) {
                    if (slot.nativeAd instanceof com.google.android.gms.ads.nativead.NativeAd) {
                        com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) slot.nativeAd;
                        // Each asset view is registered on the NativeAdView before setNativeAd,
                        // since the Google Mobile Ads SDK binds the ad to the assets already set.
                        NativeAdView adViewContent = (NativeAdView) inflater.inflate(R.layout.exit_dialog_layout, null);
                        adView = adViewContent;
                        adViewContent.setHeadlineView(adView.findViewById(R.id.tv_ad_title));
                        adViewContent.setIconView(adView.findViewById(R.id.iv_ad_icon));
                        adViewContent.setCallToActionView(adView.findViewById(R.id.btn_ad_action));
                        adViewContent.setMediaView(adView.findViewById(R.id.media_view));
                        adViewContent.setNativeAd(nativeAd);

                        ((TextView) adViewContent.getHeadlineView()).setText(nativeAd.getHeadline());
                        ((TextView) adViewContent.getHeadlineView()).setTypeface(Typeface.DEFAULT_BOLD);
                        // FIT_XY stretches the media to fill the view, ignoring its aspect ratio.
                        adViewContent.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_XY);

                        // The headline color follows the same mode split as the dialog title.
                        if (Utils.getCurrentMode() == 1) {
                            ((TextView) adViewContent.getHeadlineView()).setTextColor(0xFF675860);
                        } else {
                            ((TextView) adViewContent.getHeadlineView()).setTextColor(0xFFFFFFFF);
                        }

                        // If there's no call to action, hide the button.
                        if (nativeAd.getCallToAction() == null) {
                            // INVISIBLE rather than GONE keeps the button's space in the layout,
                            // so the ad's size does not change.
                            adViewContent.getCallToActionView().setVisibility(View.INVISIBLE);
                        } else {
                            adViewContent.getCallToActionView().setVisibility(View.VISIBLE);
                            ((Button) adViewContent.getCallToActionView()).setText(nativeAd.getCallToAction());
                            ((Button) adViewContent.getCallToActionView()).setTypeface(Typeface.DEFAULT_BOLD);
                        }

                        CardView iconCard = adView.findViewById(R.id.card_icon);
                        // Without an icon, the icon card and icon view are hidden and the media
                        // view is given the ad's media content. With an icon, only the icon is
                        // filled and shown.
                        if (nativeAd.getIcon() == null) {
                            iconCard.setVisibility(View.GONE);
                            adViewContent.getIconView().setVisibility(View.GONE);
                            adViewContent.getMediaView().setMediaContent(nativeAd.getMediaContent());
                        } else {
                            iconCard.setVisibility(View.VISIBLE);
                            ((ImageView) adViewContent.getIconView())
                                    .setImageDrawable(nativeAd.getIcon().getDrawable());
                            adViewContent.getIconView().setVisibility(View.VISIBLE);
                        }
                    } else if (slot.nativeAd instanceof NativeAd) {
                        NativeAd nativeAd = (NativeAd) slot.nativeAd;
                        {
                            // Facebook ads use their own layout, whose root NativeAdLayout is the
                            // one the AdOptionsView is tied to.
                            NativeAdLayout adViewContent = (NativeAdLayout) inflater.inflate(R.layout.exit_dialog_facebook_layout, null);
                            adView = adViewContent;

                            LinearLayout adChoicesContainer = (LinearLayout)adView.findViewById(R.id.ad_choices_container);
                            // Add the AdOptionsView
                            AdOptionsView adOptionsView = new AdOptionsView(App.c, nativeAd, adViewContent);
                            adChoicesContainer.removeAllViews();
                            // The options view goes in at index 0, ahead of anything else in the
                            // container.
                            adChoicesContainer.addView(adOptionsView, 0);
                            final MediaView iconView = (MediaView)adView.findViewById(R.id.native_ad_icon);
                            final MediaView mediaView = (MediaView)adView.findViewById(R.id.media_view);
                            final TextView nativeAdTitle = (TextView)adView.findViewById(R.id.tv_ad_title);
                            final Button nativeAdCallToAction = (Button)adView.findViewById(R.id.btn_ad_action);

                            // The title shows the advertiser name rather than a headline.
                            nativeAdTitle.setText(nativeAd.getAdvertiserName());
                            if (nativeAd.hasCallToAction()) {
                                nativeAdCallToAction.setVisibility(View.VISIBLE);
                            } else {
                                nativeAdCallToAction.setVisibility(View.INVISIBLE);
                            }
                            // The call-to-action text is set whether or not the button is visible.
                            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                            if (Utils.getCurrentMode() == 1) {
                                nativeAdTitle.setTextColor(0xFF675860);
                            } else {
                                nativeAdTitle.setTextColor(0xFFFFFFFF);
                            }
                            // Register the Title and CTA button to listen for clicks.
                            List<View> clickableViews = new ArrayList<>();
                            clickableViews.add(nativeAdTitle);
                            clickableViews.add(nativeAdCallToAction);
                            // Only the title and the button are registered as clickable; the media
                            // and icon views are passed separately as the ad's media and icon.
                            nativeAd.registerViewForInteraction(
                                    adView,
                                    mediaView,
                                    iconView,
                                    clickableViews);
                        }
                    }
                }
                // The break runs for the first ready slot whatever its ad type, so later ready
                // slots are never considered in this show.
                break;
            }
        }
        // A rendered ad replaces the top image. Otherwise the image is shown and the container is
        // emptied so no earlier ad stays on screen.
        if (adView != null) {
            iconView.setVisibility(View.GONE);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            EventTracker.getInstance().logEvent("exit_dialog_ad_view");
        } else {
            iconView.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            EventTracker.getInstance().logEvent("exit_dialog_ad_no_view");
            // The fallback logs two events: one for the missing ad and one for the image shown in
            // its place.
            EventTracker.getInstance().logEvent("exit_dialog_image_view");
        }

        // Elapsed milliseconds are sent as a string parameter.
        EventTracker.getInstance().logEventWithParam("exit_dialog_show_time", "time", "" + (System.currentTimeMillis() - shownAtMillis));
        EventTracker.getInstance().logEvent("exit_dialog_show");
    }

}
