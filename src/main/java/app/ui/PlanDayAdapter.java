/*
 * Binds one reading-plan day per row by building views in code. The left column gets a day badge
 * for the first part and a line-and-dot connector for each later part. The right column gets one
 * title per part, in the form "chapter space:from-to". Both columns are cleared and rebuilt on
 * every bind, and a status of 1 picks the active colors and backgrounds.
 */
package app.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bible.offline.lite.kjvbible.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.entity.plan.PlanDayBean;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.Utils;
import com.dradaza.bible.views.ColorPointView;

import util.ColorUtils;
import util.DensityUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PlanDayAdapter extends BaseQuickAdapter<PlanDayBean, BaseViewHolder> {
    public PlanDayAdapter() {
        // Starts with no data; items are supplied through the base adapter later.
        super(R.layout.item_plan_day_layout, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PlanDayBean obj) {
        final LinearLayout dayLayout;
        final LinearLayout titleLayout;
        int titleColor;
        TextView titleView;
        PlanDayBean bean = (PlanDayBean) obj;

        dayLayout = baseViewHolder.getView(R.id.left_day_layout);
        titleLayout = baseViewHolder.getView(R.id.right_title_layout);
        // Recycled holders still hold the views from their previous day, so both columns are
        // emptied before rebuilding; without this, views would pile up.
        dayLayout.removeAllViews();
        titleLayout.removeAllViews();

        // A day with no parts is hidden and draws nothing.
        if (bean.getList() == null || bean.getList().size() == 0) {
            baseViewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        baseViewHolder.itemView.setVisibility(View.VISIBLE);
        for (int i = 0; i < bean.getList().size(); i++) {
            PartForDayPlan part = (PartForDayPlan) bean.getList().get(i);
            if (i == 0) {
                TextView dayView = new TextView(getContext());
                dayView.setGravity(Gravity.CENTER);
                dayView.setTextAppearance(getContext(), R.style.TextH3);
                dayView.setTextColor(ColorUtils.getColor(R.color.color_white));

                // Only the first part's status decides the badge background.
                if (part.getStatus() == 1) {
                    dayView.setBackgroundResource(R.drawable.bg_plan_day_light);
                } else {
                    dayView.setBackgroundResource(R.drawable.bg_plan_day_gray);
                }
                // A date label gets a 70dp badge and a "D" + day label gets 50dp. For example, an
                // empty date with day 3 gives "D3" in a 50×33dp badge with a 5dp top margin.
                int width = 70;

                if (TextUtils.isEmpty(bean.getDate())) {
                    width = 50;
                }

                if (TextUtils.isEmpty(bean.getDate())) {
                    dayView.setText("D" + bean.getDay());
                } else {
                    dayView.setText(bean.getDate());
                }
                final LinearLayout.LayoutParams dayLp = new LinearLayout.LayoutParams(DensityUtils.dp2px(width), DensityUtils.dp2px(33.0f));
                dayLp.topMargin = DensityUtils.dp2px(5.0f);
                dayLayout.addView(dayView, dayLp);
            } else {
                View lineView = new View(getContext());
                ColorPointView pointView = new ColorPointView(getContext());
                // Connector color: active when the status is 1; otherwise, if `getCurrentMode()`
                // returns 1, `color_high_emphasis_dark`, and in any other mode a fixed dark gray.
                if (part.getStatus() == 1) {
                    lineView.setBackgroundColor(ColorUtils.getColor(R.color.color_active));
                    pointView.setColor(ColorUtils.getColor(R.color.color_active));
                } else if (Utils.getCurrentMode() == 1) {
                    lineView.setBackgroundColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                    pointView.setColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
                } else {
                    lineView.setBackgroundColor(Color.parseColor("#3A3A3A"));
                    pointView.setColor(Color.parseColor("#3A3A3A"));
                }
                // The connector before the second part is 14dp tall and later ones are 25dp. Each
                // is a 2dp-wide line followed by an 8dp dot.
                dayLayout.addView(lineView, DensityUtils.dp2px(2.0f), DensityUtils.dp2px(i > 1 ? 25.0f : 14.0f));
                dayLayout.addView(pointView, DensityUtils.dp2px(8.0f), DensityUtils.dp2px(8.0f));
            }

            titleView = new TextView(getContext());
            titleView.setTextAppearance(getContext(), R.style.TextH3);
            if (part.getStatus() == 1) {
                titleColor = R.color.color_active;
            } else {
                titleColor = R.color.color_disabled;
            }
            titleView.setTextColor(ColorUtils.getColor(titleColor));
            DaoManager instant = DaoManager.getInstance();
            // The title starts from the chapter text looked up by the part's chapter id, parsed as
            // a long.
            String title = instant.getChapterTextWithId(NumberUtils.String2Long(part.getChapter_id()));
            String str2 = " ";

            title = title + str2;
            title = title + part.getSpace();
            // The range suffix is added only when `from` is positive. For example, chapter text T
            // with space "2", from "4" and to "9" gives "T 2:4-9"; with to "0" it gives "T 2:4",
            // and with from "0" it gives "T 2".
            if (NumberUtils.String2Int(part.getFrom()) > 0) {
                str2 = ":" + part.getFrom();
                StringBuilder sb = new StringBuilder();
                sb.append(str2);
                if (NumberUtils.String2Int(part.getTo()) > 0) {
                    str2 = "-" + part.getTo();
                } else {
                    str2 = "";
                }

                sb.append(str2);
                str2 = sb.toString();
            } else {
                str2 = "";
            }
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append(title);
            sBuilder.append(str2);
            titleView.setText(sBuilder.toString());
            LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                titleParam.topMargin = 0;
            }
            // Every title, including the first, ends up with a 13dp top margin.
            titleParam.topMargin = DensityUtils.dp2px(13.0f);
            titleLayout.addView(titleView, titleParam);
        }
    }

}
