/*
 * Full-screen, non-cancelable topic dialog built from dialog_topic_layout. The constructor records
 * the screen width, walks the context chain to find an Activity for ActivityUtils.isActivityAlive,
 * then sizes b from the screen width. The show* and set* methods fill in or reveal optional views,
 * and show() adds height to b when e and d are both visible. onConfirmListener is read by
 * DialogButtonClickListener and DialogConfirmClickListener, which call it with which = 0.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.DialogTopicBinding;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.utils.MetricsUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class TopicDialog extends Dialog {

    public DialogTopicBinding binding;

    public int screenWidth;

    public Context context;

    /**
     * context must be an Activity because it is cast to Activity to read the display metrics;
     * other Context types throw ClassCastException.
     */
    public TopicDialog(@NonNull Context context) {
        super(context, R.style.dialog_fullscreen);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        this.context = context;
        // find the Activity behind the context, unwrapping ContextWrappers
        ArrayList<Context> visited = new ArrayList<>();
        Context current = context;
        Activity activity;
        // Each pass checks one context. An Activity ends the loop; otherwise the walk moves to the
        // base context. A context that is not a ContextWrapper, a null base, or a base already
        // seen falls through to activity = null.
        while (true) {
            if (current instanceof ContextWrapper) {
                if (current instanceof Activity) {
                    activity = (Activity) current;
                    break;
                }
                // A DecorContext holds its Activity in a private mActivityContext WeakReference,
                // read here by reflection. Any exception or a cleared reference gives null, and
                // the walk goes on to the base context.
                if (current.getClass().getName().equals("com.android.internal.policy.DecorContext")) {
                    try {
                        Field activityField = current.getClass().getDeclaredField("mActivityContext");
                        activityField.setAccessible(true);
                        activity = (Activity) ((WeakReference<?>) activityField.get(current)).get();
                    } catch (Exception e) {
                        activity = null;
                    }
                } else {
                    activity = null;
                }
                if (activity != null) {
                    break;
                }
                // visited stops the walk if a chain of base contexts loops back to one already
                // passed.
                visited.add(current);
                current = ((ContextWrapper) current).getBaseContext();
                if (current != null && !visited.contains(current)) {
                    continue;
                }
            }
            activity = null;
            break;
        }
        com.blankj.utilcode.util.ActivityUtils.isActivityAlive(activity);
        setContentView((binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_topic_layout, null, false))
                .getRoot());
        // b is 10dp narrower than the screen with a 1568:1285 width-to-height ratio. For example,
        // 1080px wide with dip2px(context, 10) = 30 gives width 1050 and height 1050 / 1568 * 1285
        // = 860.49, stored as 860.
        binding.b.getLayoutParams().width = screenWidth - MetricsUtils.dip2px(context, 10);
        binding.b.getLayoutParams().height = (int) (binding.b.getLayoutParams().width / 1568f * 1285 );
        // The back key cannot dismiss this dialog; it closes through dismiss(), for example from
        // the close view that showCloseButton enables.
        setCancelable(false);
    }

    /**
     * Makes a visible and gives it a click that dismisses the dialog; since the dialog is not
     * cancelable, this is the only close control this class wires.
     */
    public void showCloseButton() {
        binding.a.setVisibility(View.VISIBLE);
        binding.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * message is a string resource id, resolved with the constructor's context and placed in c
     * with no format arguments.
     */
    public void setMessageResId(int message) {
        String formatText = context.getResources().getString(message);
        binding.c.setText(formatText);
    }

    public DialogInterface.OnClickListener onConfirmListener;

    public String message;



    public void showBottomBar() {
        binding.f.setVisibility(View.VISIBLE);
    }


    /**
     * Reveals j and writes hintText into e. show() adds extra height only when e and d are both
     * visible.
     */
    public void showHintText(String hintText) {
        binding.j.setVisibility(View.VISIBLE);
        binding.e.setText(hintText);
    }


    public void setIconResource(int resId) {
        binding.k.setImageResource(resId);
    }

    @Override
    public void show() {
        // b gets 48dp on top of its ratio height. For example, width 1050 with dip2px 48 = 144
        // gives 860.49 + 144 = 1004.49, stored as 1004. requestLayout applies the new height.
        if (binding.e.getVisibility() == View.VISIBLE && binding.d.getVisibility() == View.VISIBLE) {
            binding.b.getLayoutParams().height = (int) ((binding.b.getLayoutParams().width / 1568f * 1285) + MetricsUtils.dip2px(getContext() ,48) );
            binding.b.requestLayout();
        }
        // The window attributes are changed after super.show(): centered, MATCH_PARENT both ways
        // and decor padding cleared, so the content covers the whole screen.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
