/*
 * Full-screen medal tip dialog. The constructor sizes view b from the screen width and wires view
 * a to close the dialog. bindMedalItem then sets visibility, sizes, the image and the texts from
 * one TopicMedalItemBean, branching on whether getProgress() is at least 100 and on
 * getModeTypeId(). show() stretches the window over the whole screen. Call bindMedalItem before or
 * after show(); either way it changes views in place.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.DialogMedalTipBinding;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.entity.TopicMedalItemBean;
import com.dradaza.bible.utils.MetricsUtils;

public class MedalGetTipDialog extends Dialog {

    public int screenWidth;

    public Context context;

    public DialogMedalTipBinding binding;

    /**
     * context must be an Activity because it is cast to Activity to read the default display's
     * metrics. Any other Context type throws ClassCastException here.
     */
    public MedalGetTipDialog(@NonNull Context context) {
        super(context, R.style.dialog_fullscreen);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        this.context = context;
        setContentView((binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_medal_get_tip_layout, null, false))
                .getRoot());
        // b is 20dp narrower than the screen and keeps a 1568:1285 width-to-height ratio. For
        // example, on a 1080px screen where dip2px(context, 20) gives 60, the width is 1020 and
        // the height is 1020 / 1568 * 1285 = 835.9, truncated to 835.
        binding.b.getLayoutParams().width = screenWidth - MetricsUtils.dip2px(context, 20);
        binding.b.getLayoutParams().height = (int) (binding.b.getLayoutParams().width / 1568f * 1285 );
        // The back key can close this dialog, and view a also closes it through
        // MedalTipCloseListener.
        setCancelable(true);
        binding.a.setOnClickListener(new MedalTipCloseListener(this));
    }

    public void bindMedalItem(TopicMedalItemBean topicMedalItemBean) {
        // A null bean returns at once, leaving every view as the layout or the previous bind set
        // it.
        if (topicMedalItemBean == null) {
            return;
        }
        // getProgress() of 100 or more shows n and hides d and f; below 100 it is the reverse.
        binding.n.setVisibility(topicMedalItemBean.getProgress() >=100 ? View.VISIBLE : View.GONE);
        binding.d.setVisibility(topicMedalItemBean.getProgress() < 100 ? View.VISIBLE : View.GONE);
        binding.f.setVisibility(topicMedalItemBean.getProgress() < 100 ? View.VISIBLE : View.GONE);
        // When getProgress() is 100 or more, j and k keep whatever visibility they already had.
        if (topicMedalItemBean.getProgress() < 100) {
            // getModeTypeId() of 50 or more shows j; below 50 shows k.
            binding.j.setVisibility(topicMedalItemBean.getModeTypeId() >= 50 ? View.VISIBLE : View.GONE);
            binding.k.setVisibility(topicMedalItemBean.getModeTypeId() < 50 ? View.VISIBLE : View.GONE);
        }
        // Margins are set only on these progress ≥ 100 paths; below 100 they are left untouched.
        if (topicMedalItemBean.getProgress() >= 100 ) {
            ((LinearLayout.LayoutParams) binding.c.getLayoutParams()).topMargin = MetricsUtils.dip2px(context, 5);
        }
        // l gets its 10dp top margin only when both tests pass. For example, progress 100 with
        // type 40 sets only c's 5dp margin.
        if (topicMedalItemBean.getProgress() >= 100 && topicMedalItemBean.getModeTypeId() >= 50) {
            ((FrameLayout.LayoutParams)binding.l.getLayoutParams()).topMargin = MetricsUtils.dip2px(context, 10);
        }
        // m is square: 130dp when getProgress() >= 100, otherwise 85dp.
        if (topicMedalItemBean.getProgress() >= 100) {
            binding.m.getLayoutParams().width = binding.m.getLayoutParams().height = MetricsUtils.dip2px(context, 130);
        } else {
            binding.m.getLayoutParams().width = binding.m.getLayoutParams().height = MetricsUtils.dip2px(context, 85);
        }
        // Glide fetches getImg() into l asynchronously, so the image can appear after the rest of
        // the bind.
        Glide.with(getContext()).load(topicMedalItemBean.getImg()).into(binding.l);
        String todayRead = context.getResources().getString(R.string.reading_medal_today);
        // getModeTypeId() of 51 or 52 picks its own line; any other value keeps reading_medal_today.
        if (topicMedalItemBean.getModeTypeId() == 51) {
            todayRead = context.getResources().getString(R.string.reading_medal_read_20_verses);
        }
        if (topicMedalItemBean.getModeTypeId() == 52) {
            todayRead = context.getResources().getString(R.string.reading_medal_7_days);
        }
        binding.c.setText(topicMedalItemBean.getName());
        binding.d.setText(todayRead);
        binding.j.setText(context.getResources().getString(R.string.reading_medal_not_received));
        // The format receives getCompleted() first, then getTotal().
        binding.k.setText(String.format(context.getResources().getString(R.string.reading_medal_small_item_progress), topicMedalItemBean.getCompleted(), topicMedalItemBean.getTotal()));
        // String.format uses the default locale. It throws an IllegalFormatException if a
        // resource's placeholders don't fit the arguments: getOthers() here, and getCompleted()
        // and getTotal() above.
        binding.e.setText(String.format(getContext().getResources().getString(R.string.reading_medal_x_people_get), topicMedalItemBean.getOthers()));
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }
}
