/*
 * Lists reading plans inside the shared base dialog and opens a plan's detail screen when a row is
 * tapped. The caller sets plans, listener and skipClickListener before showing the dialog.
 * onViewCreated loads plans into the adapter once, hides the base header, shows a skip button and
 * narrows the content with side margins. onItemClick looks up the tapped plan and starts the
 * detail activity from the reading fragment, so the result returns to that fragment.
 */
package com.dradaza.bible.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import app.activityresult.MultiCallback;
import app.databinding.ItemListBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.Utils;

import java.util.ArrayList;

import util.ColorUtils;
import util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PlanListOldDialog extends CommBaseDialog implements OnItemClickListener {
    public ItemListBinding listOldBinding;
    /**
     * Copied into the adapter only in onViewCreated; changes made after that do not reach the
     * list.
     */
    public ArrayList<PlanBean> plans;
    /**
     * Must be a MultiCallback whose target is a ReadFragment, because onItemClick casts to both
     * types. When it is null, row taps do nothing.
     */
    public PlanListOldListener listener;
    /**
     * Attached to the skip button only when non-null; otherwise the button is still shown, but no
     * listener is set on it here.
     */
    public View.OnClickListener skipClickListener;
    /**
     * convert rebinds the image, name, days and colours for each row, since holders are reused
     * between rows.
     */
    public BaseQuickAdapter<PlanBean, BaseViewHolder> planOldAdapter = new BaseQuickAdapter<PlanBean, BaseViewHolder>(R.layout.item_dialog_plan_old_item,null) {
        @Override
        public void convert(BaseViewHolder holder, PlanBean item) {
            PlanBean bean = item;
            // Small plan image, with the gray placeholder passed to both placeholder and error.
            Glide
                    .with(getContext())
                    .load(bean.getSmallImges())
                    .placeholder(R.drawable.image_placehoder_gray)
                    .error(R.drawable.image_placehoder_gray)
                    .into((ImageView) holder.getView(R.id.plan_image));

            holder.setText(R.id.plan_name, bean.getPlanName());
            holder.setText(R.id.plan_days, bean.getDays() + " " + PlanListOldDialog.this.getString(R.string.days));

            // Mode 1 uses the plain high and medium emphasis colours; other values use the _dark
            // ones.
            if (Utils.getCurrentMode() == 1) {
                holder.setTextColor(R.id.plan_name, ColorUtils.getColor(R.color.color_high_emphasis));
                holder.setTextColor(R.id.plan_days, ColorUtils.getColor(R.color.color_medium_emphasis));
            } else {
                holder.setTextColor(R.id.plan_name, ColorUtils.getColor(R.color.color_high_emphasis_dark));
                holder.setTextColor(R.id.plan_days, ColorUtils.getColor(R.color.color_medium_emphasis_dark));
            }
        }
    };

    @Nullable
    @Override
    public View createContentView() {
        listOldBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_plan_list_old_dialog, null, false);
        return listOldBinding.getRoot();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (listener != null) {
            // position indexes the adapter's data, which holds the plans added in onViewCreated.
            PlanBean bean = planOldAdapter.getData().get(position);
            Fragment fragment = (ReadFragment) ((MultiCallback) listener).target;
            // A fragment that is no longer attached returns a null context, and in that case no
            // activity is started.
            if (fragment.getContext() != null) {
                Intent intent = new Intent(fragment.getContext(), PlanDetailActivity.class);
                intent.putExtra("planid", bean.getPlanId());
                intent.putExtra("from", "plan_list_dialog");
                // The activity is started from the fragment rather than the dialog, so request
                // code 37 and its result arrive in the reading fragment's onActivityResult.
                fragment.startActivityForResult(intent, 37);
            }
        }
    }

    public void showDialog(@NonNull FragmentManager manager) {
        super.show(manager, "PlanListDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getWindow is not null-checked here.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Makes the window fill the screen, centred, and uses the alpha animation style.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.pop_animation_alpha;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base class sets up its views first. After that, the base content layout gets 12dp
        // left and right margins, converted to pixels.
        super.onViewCreated(view, savedInstanceState);
        ((FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams()).leftMargin = DensityUtils.dp2px(12f);
        ((FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams()).rightMargin = DensityUtils.dp2px(12f);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listOldBinding.planList.setLayoutManager(layoutManager);
        listOldBinding.planList.setAdapter(planOldAdapter);
        if (plans != null) {
            planOldAdapter.addData(plans);
        }

        planOldAdapter.setOnItemClickListener(this);
        // The base header is hidden and the base skip button is reused with this dialog's own
        // label.
        binding.headerLayout.setVisibility(View.GONE);
        binding.skipButton.setVisibility(View.VISIBLE);
        binding.skipButton.setText(R.string.skip_choose_plan);
        if (skipClickListener != null) {
            binding.skipButton.setOnClickListener(skipClickListener);
        }

        if (Utils.getCurrentMode() == 1) {
            listOldBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
        } else {
            listOldBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
        }
    }

    public interface PlanListOldListener {
    }
}
