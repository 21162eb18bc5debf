package com.dradaza.bible.views.businessview.crossword;

import android.content.Context;

import androidx.annotation.NonNull;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.views.businessview.BaseBusinessView;

import app.databinding.CrossWordItemBinding;

/**
 * One level row of the crossword home: its number, stars and state; a level still locked under
 * the lock model is dimmed.
 */
public class CrossWordItemLayout extends BaseBusinessView<CrossWordItemBinding> {

    public CrossWordItemLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.view_cross_word_item_layout;
    }

    public void updateView(int index, CrossWordItemBean item, boolean lockModel) {
        mContentViewBinding.labelText.setText(String.format(getResources().getString(R.string.level_text), "" + (index + 1)));
        mContentViewBinding.setItem(item);
        setAlpha(lockModel && item.isUnLocked != 1 && item.isPass != 1 ? 0.5f : 1f);
    }
}
