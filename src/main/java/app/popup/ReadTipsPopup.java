/*
 * Full-screen popup that shows a tip message, chosen by an integer type, over a reading fragment.
 * showTip resets the bubble to a default look, applies that type's text, colors, padding and
 * position, then shows the popup centered on the activity's decor view. The root view's touch
 * listener records where a press went down. Its click listener uses that point to call
 * TipClickListener only for taps in the top-right corner. Every tap and the close button dismiss
 * the popup, and for type 6 they also save show_multi_tips as false.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bible.offline.lite.kjvbible.R;

import logging.ExceptionLogger;

import com.dradaza.bible.entity.Config;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import util.ColorUtils;
import util.DensityUtils;

public class ReadTipsPopup extends PopupWindow {


    /**
     * Implemented by the host to react to a tap in the screen's top-right corner while the tip is
     * showing.
     */
    public interface TipClickListener {
        void onTipClick();
    }

    public TipClickListener clickListener;

    public View rootView;
    public View tipLayout;
    public TextView tipText;
    public ImageView closeButton;

    public Fragment fragment;
    /**
     * Last type passed to showTip; both click handlers read it to decide whether to persist the
     * type 6 flag.
     */
    public int tipType;

    /**
     * Display width in pixels, captured once here, used as the right edge of the corner hit area.
     */
    public int screenWidth;

    public ReadTipsPopup(Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        DisplayMetrics dm = new DisplayMetrics();
        this.fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        rootView = fragment.getLayoutInflater().inflate(R.layout.popup_read_tips_layout, null, false);
        this.setContentView(rootView);
        tipLayout = rootView.findViewById(R.id.tip_layout);
        tipText = (TextView) rootView.findViewById(R.id.tip_text);
        closeButton = (ImageView) rootView.findViewById(R.id.close_btn);


        // Filling the window means every tap on screen reaches rootView's listeners while the tip
        // is up.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // Only ACTION_DOWN is recorded, giving the click handler the press position. Returning
        // false leaves the event unconsumed, so the click listener still fires.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getActionMasked();

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        final float x = event.getX();
                        final float y = event.getY();
                        touchPoint[0] = x;
                        touchPoint[1] = y;
                        break;
                    }
                        
                    default:
                        break;
                }

                return false;
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击右上角区域时通知监听器，然后关闭提示
                if (clickListener != null && ReadTipsPopup.this.fragment != null && ReadTipsPopup.this.fragment.getContext() != null) {
                    // The hit area is a 50dp square in the top-right corner. At 1080px wide, with
                    // 50dp as 150px, x must fall in 930 to 1079 and y below 150.
                    if (touchPoint[0] >= screenWidth - MetricsUtils.dip2px(ReadTipsPopup.this.fragment.getContext(), 50)
                            && touchPoint[0] < screenWidth
                            && touchPoint[0] > 0
                            && touchPoint[1] < MetricsUtils.dip2px(ReadTipsPopup.this.fragment.getContext(), 50)) {
                        clickListener.onTipClick();
                    }
                }
                // Dismissal happens on every tap, whether or not the corner was hit.
                ReadTipsPopup.this.dismiss();

                // Only type 6 records its dismissal, saving false under show_multi_tips.
                if (tipType == 6) {
                    SPUtil.getInstant().save("show_multi_tips", false);
                }
            }
        });
        // The close button is made visible only for type 6; it dismisses without notifying
        // clickListener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadTipsPopup.this.dismiss();
                if (tipType == 6) {
                    SPUtil.getInstant().save("show_multi_tips", false);
                }
            }
        });
    }

    /**
     * Though declared after the constructor, this initializer runs before the constructor body, so
     * the array exists before any listener can use it.
     */
    public float[] touchPoint = new float[2];

    /**
     * The same popup may be reused, so each call first restores the defaults: yellow bubble, white
     * text, 16dp padding, 20dp side margins, centered layout and a hidden close button. The chosen
     * type's overrides are applied after that.
     */
    public void showTip(int type) {
        this.tipType = type;
        // Stored reading config, or a new Config if the parse yields null; only type 6 reads it,
        // through getContentMode.
        Config config = Utils.jsonToObject(SPUtil.getInstant().get("read_config",""), Config.class);
        if (null == config)config = new Config();
        // 每次显示前恢复默认样式
        tipText.setBackgroundResource(R.drawable.bg_tip_color_yellow_r_8);
        tipText.setTextColor(fragment.getResources().getColor(R.color.color_white));
        int padding = DensityUtils.dpToPx(16);
        tipText.setPadding(padding, padding, padding, padding);
        ((FrameLayout.LayoutParams) tipLayout.getLayoutParams()).leftMargin = ((FrameLayout.LayoutParams) tipLayout.getLayoutParams()).rightMargin = DensityUtils.dpToPx(20);
        closeButton.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) tipLayout.getLayoutParams()).gravity = Gravity.CENTER;
        rootView.setClickable(true);
        // Types 1, 2, 3 and 5 only set the text. Types 4, 7 and 8 also move the bubble to the
        // right, below the title bar height. Type 6 adds theme colors and the close button.
        if (tipType == 1) {
            tipText.setText(R.string.show_multiselect_max_tips);
        } else if (tipType == 2) {
            tipText.setText(R.string.show_multiselect_maxlength_tips);
        } else if (tipType == 3) {
            tipText.setText(R.string.show_note_tips);
        } else if (tipType == 4) {
            tipText.setText(R.string.show_mark_tips);
            tipText.setBackgroundResource(R.drawable.bg_tip_bubble);
            tipText.setPadding(DensityUtils.dpToPx(12), DensityUtils.dpToPx(12), DensityUtils.dpToPx(12), DensityUtils.dpToPx(8));
            ((FrameLayout.LayoutParams) tipLayout.getLayoutParams()).rightMargin = MetricsUtils.dip2px(fragment.getContext(), 55);
            ((FrameLayout.LayoutParams) tipLayout.getLayoutParams()).topMargin = (int) fragment.getResources().getDimension(R.dimen.read_title_height);
            ((FrameLayout.LayoutParams) tipLayout.getLayoutParams()).gravity = Gravity.RIGHT;
        } else if (tipType == 5) {
            tipText.setText(R.string.show_highlight_tips);
        } else if (tipType == 6) {
            tipText.setText(R.string.multi_select_bottom_tips);
            // 夜间模式
            if ( config.getContentMode() == 1 ){
                tipText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                tipText.setBackgroundResource(R.drawable.bg_high_emphasis_dark_r_8);
            }else{
                tipText.setTextColor( fragment.getResources().getColor(R.color.color_white) );
                tipText.setBackgroundResource(R.drawable.bg_color_bg_dark_87_r_8);
            }
            tipText.setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), DensityUtils.dpToPx(30), DensityUtils.dpToPx(10));
            closeButton.setVisibility(View.VISIBLE);
        } else if (7 == tipType) {
            tipText.setText(R.string.show_change_font_tips);
            tipText.setBackgroundResource(R.drawable.bg_tip_bubble);
            tipText.setGravity(Gravity.LEFT);
            tipText.setPadding(DensityUtils.dpToPx(12), DensityUtils.dpToPx(12), DensityUtils.dpToPx(12), DensityUtils.dpToPx(8));
            tipLayout.getLayoutParams().width = DensityUtils.dpToPx(204);
            ((FrameLayout.LayoutParams) tipLayout.getLayoutParams()).rightMargin = MetricsUtils.dip2px(fragment.getContext(), 10);
            ((FrameLayout.LayoutParams) tipLayout.getLayoutParams()).topMargin = (int) fragment.getResources().getDimension(R.dimen.read_title_height);
            ((FrameLayout.LayoutParams) tipLayout.getLayoutParams()).gravity = Gravity.RIGHT;
        } else if (8 == tipType) {
            tipText.setText(R.string.reading_darkmode_popup);
            ((FrameLayout.LayoutParams)tipLayout.getLayoutParams()).rightMargin = MetricsUtils.dip2px(fragment.getContext(), 2);
            ((FrameLayout.LayoutParams)tipLayout.getLayoutParams()).topMargin = (int)fragment.getResources().getDimension(R.dimen.read_title_height);
            ((FrameLayout.LayoutParams)tipLayout.getLayoutParams()).gravity = Gravity.RIGHT;
        }


        // Without an activity, the tip is configured but not shown.
        if (fragment == null) {
            return;
        }
        if(fragment.getActivity() == null){
        	return;
        }
        try {
        	// Because the popup fills the window, tipLayout's gravity and margins decide where the
        	// visible bubble appears.
        	Activity mActivity = fragment.getActivity();
        	
            // 居中显示弹出窗口
            this.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }catch (Exception e){
        	// Failures while showing are logged instead of thrown.
        	ExceptionLogger.log(e, e);
        }
    }
}
