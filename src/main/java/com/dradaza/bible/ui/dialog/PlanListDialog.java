/*
 * Shows a full-screen list of reading plans that slides up from the bottom, with a tappable title
 * and a footer button. The adapter binds each PlanBean to an image, a name, a day count and a
 * start icon. onViewCreated attaches the adapter to the list, chooses the title and subtitle text
 * from a stored preference, wires the click listeners and applies the mode colours. The adapter
 * starts with no data and nothing in this class fills it, so rows appear only once a caller adds
 * data to planAdapter.
 */
package com.dradaza.bible.ui.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import app.activityresult.AgeDialogCancelListener;
import app.databinding.ListPanelBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import util.ColorUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PlanListDialog extends DialogFragment implements OnItemClickListener {
    public ListPanelBinding listBinding;
    /**
     * Created with a null list. convert runs for each bound row and resets every view property,
     * colours included, because reused holders otherwise keep the previous row's values.
     */
    public BaseQuickAdapter<PlanBean, BaseViewHolder> planAdapter = new BaseQuickAdapter<PlanBean, BaseViewHolder>(R.layout.item_dialog_plan_item,null) {
        @Override
        public void convert(BaseViewHolder holder, PlanBean item) {
            PlanBean bean = item;
            // Loads the plan's small image into plan_image. The same gray placeholder is passed to
            // both placeholder and error.
            Glide
                    .with(getContext())
                    .load(bean.getSmallImges())
                    .placeholder(R.drawable.image_placehoder_gray)
                    .error(R.drawable.image_placehoder_gray)
                    .into((ImageView) holder.getView(R.id.plan_image));

            TextView planName = holder.getView(R.id.plan_name);
            TextView planDayNum = holder.getView(R.id.plan_day_num);
            ImageView planStartBtn = holder.getView(R.id.plan_start_btn);
            planName.setText(bean.getPlanName());
            // Joins the day count and the localized days word with a space, so a plan of 7 days
            // shows "7 " followed by the days string.
            planDayNum.setText(bean.getDays() + " " + PlanListDialog.this.getString(R.string.days));
            planName.setTypeface(Typeface.DEFAULT_BOLD);

            // Mode 1 takes the non-dark text colours and the ic_plan_start icon; every other value
            // takes the _dark colours and the white icon.
            if (Utils.getCurrentMode() == 1) {
                planName.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                planDayNum.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
                planStartBtn.setImageResource(R.drawable.ic_plan_start);
            } else {
                planName.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                planDayNum.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                planStartBtn.setImageResource(R.drawable.ic_plan_start_white);
            }
        }
    };

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so it can be styled here. It gets the bottom-up
        // animation, a transparent background so only the layout's own drawing shows, and a
        // full-screen size.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.pop_animation_bottom_up);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the binding in listBinding, which onViewCreated uses for every view it touches, so
        // this must run first.
        listBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_plan_list_dialog, null, false);
        return listBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listBinding.itemList.setLayoutManager(layoutManager);
        listBinding.itemList.setAdapter(planAdapter);

        // Reads an int flag with -1 as the default. Only a stored 0 selects the first pair of
        // strings, so a missing key (which yields -1) or any other value shows the second pair.
        boolean isNewPlan = SPUtil.getInstant().get("test_new_plan", -1) == 0;
        if (isNewPlan) {
            listBinding.subtitleText.setText(R.string.plan_newuser_subt);
            listBinding.titleText.setText(R.string.plan_newuser_skip);
        } else {
            listBinding.subtitleText.setText(R.string.plan_newuser_subt2);
            listBinding.titleText.setText(R.string.plan_newuser_skip2);
        }

        // Item taps go to onItemClick below, the title tap goes to AgeDialogCancelListener and the
        // footer tap goes to OwnerClickListener, each of which is given this dialog.
        planAdapter.setOnItemClickListener(this);
        listBinding.titleText.setOnClickListener(new AgeDialogCancelListener(this));
        listBinding.footerText.setOnClickListener(new OwnerClickListener(this));

        // Mode 1 applies the black overlay and white backgrounds. Other values use the night
        // overlay and one fixed hex colour for both the list and the root background.
        if (Utils.getCurrentMode() == 1) {
            listBinding.overlayLayout.setBackgroundResource(R.drawable.bg_dialog_bottom_top_black);
            listBinding.itemList.setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            listBinding.rootLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_white));
            listBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_675860));
            listBinding.footerText.setBackgroundResource(R.drawable.btn_plan_more_black);
        } else {
            listBinding.overlayLayout.setBackgroundResource(R.drawable.bg_dialog_bottom_top_black_night);
            listBinding.itemList.setBackgroundColor(Color.parseColor("#151419"));
            listBinding.rootLayout.setBackgroundColor(Color.parseColor("#151419"));
            listBinding.titleText.setTextColor(ColorUtils.getColor(R.color.color_d2b59a));
            listBinding.footerText.setBackgroundResource(R.drawable.btn_plan_more_yellow);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
