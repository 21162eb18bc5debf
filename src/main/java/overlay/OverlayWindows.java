/*
 * Builds and shows a floating card at the top of the screen through the WindowManager, and plays a
 * notification sound. showOverlay returns early unless the overlay_window_show preference is set
 * and, on API 25 and above, overlay permission is granted. It then inflates the card, wires the
 * close, open and action listeners to the same WindowManager and root view so any of them can
 * remove the card, and starts an async request whose DailyVerseCallback fills the text later.
 * canShowOverlay decides from preferences and permission, and setDefaultText picks one of three
 * canned title and content pairs.
 */
package overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;
import app.net.HttpClient;
import elvifen.TrinityGroupRequest;

import com.dradaza.bible.App;
import com.dradaza.bible.utils.SPUtil;

import java.util.Random;

import util.DensityUtils;

public class OverlayWindows {

    public static void setDefaultText(Context context, TextView tv_over_content, TextView tv_over_title) {
        // nextInt(10000) % 3 gives 0, 1 or 2; for example 7 % 3 = 1 picks the second pair.
        int index = new Random().nextInt(10000) % 3;
        switch (index) {
            case 0:
                tv_over_title.setText(R.string.overlay_default_title_1);
                tv_over_content.setText(R.string.overlay_default_content_1);
                break;
            case 1:
                tv_over_title.setText(R.string.overlay_default_title_2);
                tv_over_content.setText(R.string.overlay_default_content_2);
                break;
            case 2:
                tv_over_title.setText(R.string.overlay_default_title_3);
                tv_over_content.setText(R.string.overlay_default_content_3);
                break;
        }
    }

    public static boolean canShowOverlay() {
        // Returns true only when the overlay is enabled, show_over_guide is still true (its
        // default), and, on API 25 and above, overlay permission has not yet been granted; below
        // API 25 it returns true once both preferences pass.
        if (!SPUtil.getInstant().get("overlay_window_show",Boolean.FALSE)) {
            return false;
        }

        if (!SPUtil.getInstant().get("show_over_guide",Boolean.TRUE)) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return !Settings.canDrawOverlays(App.c);
        }

        return true;
    }

    public static void showOverlay(final Context context, final int type) {
        // Views, listeners and the callback all get the application context, so none of them holds
        // the caller.
        final Context appContext = context.getApplicationContext();
        if (SPUtil.getInstant().get("overlay_window_show",Boolean.FALSE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                // On API 25 and above the method returns silently without permission; below API 25
                // no permission check is made.
                if (!Settings.canDrawOverlays(App.c)) {
                    return;
                }
            }

            final WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

            final View view = LayoutInflater.from(appContext).inflate(R.layout.layout_overlay_window, null);
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

            // From Android O, apps must use TYPE_APPLICATION_OVERLAY for overlays; API 25 and 26
            // use TYPE_SYSTEM_ALERT, and older versions use TYPE_TOAST.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_TOAST;
            }

            params.format = PixelFormat.RGBA_8888;

            // Not focusable, so key input goes to the window behind while touches on the card
            // still reach its views.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.gravity = Gravity.TOP
                    | Gravity.CENTER_HORIZONTAL;

            // Full screen width minus 20dp; for example, 1080px at density 3 gives 1080 - 60 =
            // 1020px, and together with TOP gravity the card sits 20dp below the top edge.
            params.width = appContext.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(20.0F);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            params.y = DensityUtils.dp2px(20.0F);


            final ImageView mClose = (ImageView) view
                    .findViewById(R.id.iv_over_close);

            final View mOpen = view
                    .findViewById(R.id.cl_over_img);
            final ImageView mImg = (ImageView) view
                    .findViewById(R.id.iv_over_img);
            final View mBtn = view
                    .findViewById(R.id.tv_over_btn);

            final TextView mText = (TextView) view
                    .findViewById(R.id.pray_text);

            final View mArrow = view.findViewById(R.id.pray_arrow);

            final TextView tv_over_content = (TextView) view
                    .findViewById(R.id.tv_over_content);

            final TextView tv_over_title = (TextView) view
                    .findViewById(R.id.tv_over_title);

            // All three listeners share the same windowManager and root view, so any of them can
            // remove the card.
            mClose.setOnClickListener(new OverlayCloseListener(windowManager, view));
            mOpen.setOnClickListener(new OverlayOpenListener(type, appContext, windowManager, view));
            mBtn.setOnClickListener(new OverlayActionListener(type, appContext, windowManager, view));

            TrinityGroupRequest request = new TrinityGroupRequest();
            // Runs asynchronously, so the card first appears with the layout's own text, and the
            // callback replaces it when the response arrives.
            new HttpClient(App.c).requestAsync(request, new DailyVerseCallback(tv_over_content, appContext, tv_over_title));

            Random rand = new Random();
            // The suffix ranges from 1 to 7, because nextInt(10000) % 7 gives 0 to 6 before adding
            // 1; for example 9999 % 7 = 3 selects img_over_draw_bg_4.
            String imgName = String.format("img_over_draw_bg_%d", rand.nextInt(10000) % 7 + 1);
            // getIdentifier returns 0 when no drawable has that name, which the check below
            // handles.
            int resid = appContext.getResources().getIdentifier(imgName, "drawable", appContext.getPackageName());

            tv_over_content.setTextColor(tv_over_content.getResources().getColor(R.color.color_675860));
            tv_over_title.setTextColor(tv_over_content.getResources().getColor(R.color.color_675860));
            if (!TextUtils.isEmpty(imgName)) {
                // Backgrounds 1, 5 and 6 get white text; all the others keep color_675860.
                if (imgName.endsWith("1")
                        || imgName.endsWith("5")
                        || imgName.endsWith("6")) {
                    tv_over_content.setTextColor(Color.WHITE);
                    tv_over_title.setTextColor(Color.WHITE);
                }
            }

            // Falls back to background 1 with white text, matching the colour rule for that image.
            if (resid <= 0) {
                resid = R.drawable.img_over_draw_bg_1;
                tv_over_content.setTextColor(Color.WHITE);
                tv_over_title.setTextColor(Color.WHITE);
            }

            mImg.setImageResource(resid);

            // Even when the view is not added, the receive event is still logged and the sound
            // still plays below.
            if (windowManager != null) {
                windowManager.addView(view, params);
            }

            if (type == 4096) {
                EventTracker.getInstance().logEvent("Client_notification_receive");
            } else if (type == 4097) {
                EventTracker.getInstance().logEvent("Client_notification_receive_night");
            }

            // Builds an android.resource URI of the form package/resourceId that points at the
            // bundled raw sound.
            Uri notification = Uri.parse("android.resource://" +
                    appContext.getPackageName() + "/" + R.raw.notification_sound);
            Ringtone r = RingtoneManager.getRingtone(appContext, notification);
            r.play();
        }
    }
}
