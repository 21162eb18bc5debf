/*
 * Renders one quiz question as its title followed by one answer view per option, each labelled A
 * to D by position. A tap on an answer goes to a DispatchClickListener built from this fragment
 * and that option's index. The shared QuizActivityViewModel is taken from the host activity unless
 * it was already set before the view was created.
 */
package com.dradaza.bible.ui.quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.databinding.LinearLabelBinding;
import util.DensityUtils;
import quiz.QuizActivityViewModel;
import app.ui.DispatchClickListener;
import app.viewmodel.factory.AppViewModelProviders;

import com.dradaza.bible.entity.quiz.QuizQuestionItemBean;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.views.businessview.quiz.QuizItemAnswerView;

public class QuizItemFragment extends BaseFragment {
    public QuizQuestionItemBean quizItem;
    public LinearLabelBinding binding;
    public QuizActivityViewModel viewModel;
    /**
     * Starts at -1, which is not a valid option index.
     */
    public int selectedIndex = -1;

    @Override
    public View createContentView(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_quiz_item_page_layout, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel == null) {
            viewModel = AppViewModelProviders.forActivity(getActivity()).get(QuizActivityViewModel.class);
        }

        // init view
        if (quizItem == null || getContext() == null) {
            return;
        }
        binding.labelText.setText(quizItem.title);
        // Old answer views are removed first, so a recreated view does not list the options twice.
        binding.answersLayout.removeAllViews();
        for (int i = 0; i < quizItem.select_option.size(); i++) {
            String optionText = quizItem.select_option.get(i).value;
            QuizItemAnswerView quizItemAnswerView = new QuizItemAnswerView(getContext());
            quizItemAnswerView.setOptionText(String.format("%s.%s", optionLetter(i), optionText));
            quizItemAnswerView.setOnClickListener(new DispatchClickListener(this, i));
            // Each answer is full width and 50 dp tall; every answer after the first gets a 15 dp
            // gap above it.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50.0F));
            if (i > 0) {
                lp.topMargin = DensityUtils.dp2px(15.0F);
            }
            binding.answersLayout.addView(quizItemAnswerView, lp);
        }
    }



    /**
     * Maps 0 to A through 3 to D by position, so option 2 with the text Moses reads "C.Moses";
     * indexes outside 0 to 3 get no letter.
     */
    public final String optionLetter(int i) {
        String retVal = "";
        if (i == 3) {
            retVal = "D";
        } else if (i == 2) {
            retVal = "C";
        } else if (i == 1) {
            retVal = "B";
        } else if (i == 0) {
            retVal = "A";
        }
        return retVal;
    }


}
