/*
 * Shows the user's topic medals. onCreate sets up a three-column grid for the grade medals and
 * sends a MoodGradeGetRequest with the session's user id, whose reply goes to TopicMedalCallback.
 * bindMedals reads the medal field and fills the screen: two progress lines counting finished
 * medals, a row of views built by hand from the "others" list, and the grid adapter with the
 * "grade" list. Tapping a grid item opens MedalGetTipDialog for that item, and tapping a row view
 * is handled by MedalItemClickListener.
 */
package com.dradaza.bible.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.dradaza.bible.entity.TopicMedalBean;
import com.dradaza.bible.entity.TopicMedalItemBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

import app.bible.support.UserSession;
import app.databinding.PlanListBinding;
import app.mood.MoodGradeGetRequest;
import app.share.MedalGetTipDialog;
import app.ui.TopicMedalAdapter;

public class TopicMedalActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public PlanListBinding binding;
    /**
     * bindMedals does nothing while this is null.
     */
    public TopicMedalBean medal;
    public TopicMedalAdapter medalAdapter;
    

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_medal_layout);
        binding.titleBar.backBtn.setOnClickListener(new CloseClickListener(this));
        medalAdapter = new TopicMedalAdapter(this);
        binding.planRecycler.setAdapter(medalAdapter);
        binding.planRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        medalAdapter.setOnItemClickListener(new BaseRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                TopicMedalItemBean item = (TopicMedalItemBean) medalAdapter.getItem(position);
                MedalGetTipDialog dialog = new MedalGetTipDialog(TopicMedalActivity.this);
                dialog.bindMedalItem(item);
                dialog.show();
            }
        });
        MoodGradeGetRequest request = new MoodGradeGetRequest();
        // The user id is read whether or not the user is logged in; SearchFragment opens this page
        // only for logged-in users.
        request.user_id = UserSession.getInstance().getUserId();
        request.setSaveTime(1L);
        apiClient.requestAsync(request, new TopicMedalCallback(this));
    }

    /**
     * Static and takes the activity explicitly. It can run again for new data because the row
     * container and the adapter are emptied before refilling.
     */
    public static void bindMedals(TopicMedalActivity activity) {
        if(activity.medal != null){
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
            int totalNum = activity.medal.getOthers().size();
            // A medal counts as finished at progress 100 or more: 5 "others" with 2 at 100 put
            // format(reading_medal_progress, 2, 5) in the subtitle.
            int readCount = 0;
            for (int i=0;i< activity.medal.getOthers().size();i++){
                if(activity.medal.getOthers().get(i).getProgress() >= 100){
                    readCount++;
                }
            }
            activity.binding.subtitleText.setText(String.format(activity.getString(R.string.reading_medal_progress),readCount,totalNum));
            // The title counts the grade medals the same way, reusing both counters.
            totalNum = activity.medal.getGrade().size();
            readCount = 0;
            for (int i=0;i< activity.medal.getGrade().size();i++){
                if(activity.medal.getGrade().get(i).getProgress() >= 100){
                    readCount++;
                }
            }
            activity.binding.titleText.setText(String.format(activity.getString(R.string.reading_medal_progress),readCount,totalNum));
            // Emptied first so that rebinding does not append a second set of views.
            activity.binding.listContainer.removeAllViews();
            for (int i =0;i<activity.medal.getOthers().size();i++){
                TopicMedalItemBean model = activity.medal.getOthers().get(i);
                View view = activity.getLayoutInflater().inflate(R.layout.item_topic_medal_layout, null);
                ImageView medalImage = (ImageView)view.findViewById(R.id.item_medal_image);
                TextView textView = (TextView) view.findViewById(R.id.item_medal_descr);
                // Square side for three tiles across after six 20dp gaps: at 1080px wide and 3x
                // density, (1080 - 60*6)/3 = 240px.
                medalImage.getLayoutParams().width = medalImage.getLayoutParams().height = (activity.screenWidth - MetricsUtils.dip2px(activity, 20f) * 6)/3;
                Glide.with(activity)
                        .load(model.getImg())
                        .into(medalImage);
                textView.setText(model.getName());
                // Each tile gets a third of the screen width, 360px in that example, wider than
                // its 240px image.
                activity.binding.listContainer.addView(view,activity.screenWidth/3,LinearLayout.LayoutParams.WRAP_CONTENT);
                view.setOnClickListener(new MedalItemClickListener(activity, model));
            }
            // Cleared first so the grid shows only the current grade list.
            activity.medalAdapter.clear();
            activity.medalAdapter.addAll(activity.medal.getGrade());
        }
    }


}
