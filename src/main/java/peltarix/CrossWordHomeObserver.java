/*
 * Handles a successful crossword level load. It stores and binds the result, hides the loading
 * view and rebuilds the level container with one 52 dp row per level, each with its own click
 * listener. On the activity's first load, it hides every row and fades in the first six one after
 * another. The last of these fades carries a listener that then makes every row visible.
 */
package peltarix;

import android.view.View;
import android.widget.LinearLayout;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.views.businessview.crossword.CrossWordItemLayout;

import app.analytics.RemoteConfigManager;

import java.util.ArrayList;

import util.DensityUtils;

public class CrossWordHomeObserver extends SimpleSingleObserver<CrossWordBean> {
    public final CrossWordHomeActivity activity;

    public CrossWordHomeObserver(CrossWordHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CrossWordBean crossWordBean) {
        this.activity.crossWordBean = crossWordBean;
        this.activity.binding.setCrossWord(crossWordBean);
        activity.binding.loadingView.setVisibility(View.GONE);
        CrossWordHomeActivity homeActivity = this.activity;
        CrossWordBean bean = homeActivity.crossWordBean;
        if (bean != null) {
            ArrayList<CrossWordItemBean> list = bean.list;
            if (list != null && list.size() != 0) {
                RemoteConfigManager.getInstance();
                // Read once per load and passed to both the row and its click listener, so they
                // agree on the lock mode.
                boolean lockModel = RemoteConfigManager.remoteConfig.getBoolean("cross_word_lock_model");
                // Clearing first keeps repeated loads from stacking rows.
                homeActivity.binding.levelContainer.removeAllViews();
                for (int i = 0; i < homeActivity.crossWordBean.list.size(); i++) {
                    CrossWordItemBean item = homeActivity.crossWordBean.list.get(i);
                    CrossWordItemLayout layout = new CrossWordItemLayout(homeActivity);
                    layout.updateView(i, item, lockModel);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(52.0f));
                    params.topMargin = DensityUtils.dp2px(6.0f);
                    homeActivity.binding.levelContainer.addView(layout, params);
                    layout.setOnClickListener(new CrossWordItemClickListener(homeActivity, item, lockModel));
                }
                // 首次展示时逐个淡入前几项
                if (!homeActivity.hasShownAnimation) {
                    homeActivity.hasShownAnimation = true;
                    int childCount = homeActivity.binding.levelContainer.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        homeActivity.binding.levelContainer.getChildAt(i).setAlpha(0.0f);
                    }
                    // With ten rows, rows 0 to 5 animate while rows 6 to 9 stay at alpha 0 until
                    // the listener on row 5 restores every row.
                    if (childCount > 6) {
                        childCount = 6;
                    }
                    for (int i = 0; i < childCount; i++) {
                        View childAt = homeActivity.binding.levelContainer.getChildAt(i);
                        // Each animated row gets two fades to alpha 1 with the same delay, and on
                        // the last row the second one carries the listener. For example, row 2
                        // fades from 1500 ms to 2000 ms.
                        childAt.post(new FadeInRunnable(childAt, i, 0));
                        if (i == childCount - 1) {
                            childAt.post(new UiActionRunnable(homeActivity, childAt, i));
                        } else {
                            childAt.post(new FadeInRunnable(childAt, i, 1));
                        }
                    }
                }
            }
        }
    }
}
