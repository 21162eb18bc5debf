/*
 * A light-styled quiz tile for the daily challenge. It shows the item's name under a challenge
 * subtitle until isPass is 1, then shows a passed text and a white tick icon instead.
 */
package com.dradaza.bible.views.businessview.quiz;

import android.content.Context;

import androidx.annotation.NonNull;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.views.businessview.BaseBusinessView;

import app.databinding.BaseItemBinding;

public class QuizItemLightLayout extends BaseBusinessView<BaseItemBinding> {
    public QuizItemLightLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.view_quiz_item_light_layout;
    }

    /**
     * Only isPass == 1 counts as passed; any other value keeps the name, the subtitle and the
     * light icon. Because the name is written first, the passed text at the branch below replaces
     * it.
     */
    public void updateView(QuizItemBean itemBean){
        mContentViewBinding.secondaryText.setText(R.string.quiz_daily_challenge);
        mContentViewBinding.primaryText.setText(itemBean.name);
        mContentViewBinding.secondaryText.setVisibility(itemBean.isPass == 1 ? GONE : VISIBLE);
        if(itemBean.isPass == 1){
            mContentViewBinding.primaryText.setText(R.string.quiz_daily_passed);
        }
        mContentViewBinding.icon.setImageResource(itemBean.isPass == 1 ? R.drawable.icon_quiz_gou_white : R.drawable.icon_quiz_light_2);
    }
}
