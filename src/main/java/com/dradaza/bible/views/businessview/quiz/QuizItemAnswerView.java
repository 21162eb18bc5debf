/*
 * A selectable answer row for a quiz, built on the shared business-view base with the
 * view_quiz_item_option_layout content and an IconTextBinding. Callers set the option text and may
 * recolour it as the selection changes. Once the answer is judged, they call updateIsRight, which
 * switches the row to white text on a right or wrong background and shows the icon only for a
 * right answer.
 */
package com.dradaza.bible.views.businessview.quiz;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.businessview.BaseBusinessView;

import app.databinding.IconTextBinding;

import util.ColorUtils;

public class QuizItemAnswerView extends BaseBusinessView<IconTextBinding> {
    public QuizItemAnswerView(@NonNull Context context) {
        this(context, null);
    }

    public QuizItemAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here with null attributes and style 0.
     */
    public QuizItemAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.view_quiz_item_option_layout;
    }

    public void setOptionText(String text){
        mContentViewBinding.labelText.setText(text);
    }

    public void updateChecked(boolean isChecked){
        mContentViewBinding.labelText.setTextColor(isChecked ? ColorUtils.getColor(R.color.color_d2b59a) : ColorUtils.getColor(R.color.color_675860));
    }

    /**
     * This sets the text colour to white, so a later updateChecked call would paint over it again.
     */
    public void updateIsRight(boolean isRight){
        mContentViewBinding.labelText.setTextColor(ColorUtils.getColor(R.color.color_white));
        mContentViewBinding.containerLayout.setBackgroundResource(isRight ? R.drawable.bg_quiz_item_right : R.drawable.bg_quiz_item_error);
        mContentViewBinding.iconImage.setVisibility(isRight ? VISIBLE : GONE);
    }
}
