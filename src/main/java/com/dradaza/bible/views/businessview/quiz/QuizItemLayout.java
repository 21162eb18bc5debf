/*
 * A quiz level tile that uses the view_quiz_item_layout content and binds a QuizItemBean to the
 * layout's item variable.
 */
package com.dradaza.bible.views.businessview.quiz;

import android.content.Context;

import androidx.annotation.NonNull;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.views.businessview.BaseBusinessView;

import app.databinding.QuizItemBinding2;

public class QuizItemLayout extends BaseBusinessView<QuizItemBinding2> {
    public QuizItemLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.view_quiz_item_layout;
    }

    /**
     * index is zero-based while the label counts from one. Index 0 puts "1" into the level_text
     * format string, and the bean goes to the binding for the rest of the tile.
     */
    public void updateView(int index, QuizItemBean itemBean){
        mContentViewBinding.content.setText(String.format(getResources().getString(R.string.level_text), "" + (index + 1)));
        mContentViewBinding.setItem(itemBean);
    }
}
