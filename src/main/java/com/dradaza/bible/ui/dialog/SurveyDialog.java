/*
 * Shows a full-screen survey dialog whose title, question and answer options come from a
 * per-language remote-config JSON string, or from string resources when that string is empty.
 * onViewCreated builds the Survey, fills the two text views and a vertical list through
 * SurveyAdapter, and wires the list, the confirm button and the icon to listeners that each
 * receive this dialog. Each time the view is built, it then stores the remote survey version under
 * survey_last_version in SPUtil.
 */
package com.dradaza.bible.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import com.facebook.login.OwnerClickListener;
import com.dradaza.bible.App;
import com.dradaza.bible.entity.Survey;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.LogUtils;

import app.analytics.RemoteConfigManager;

import app.databinding.ListPageBinding;

import app.bible.support.BgmHelper;

import util.JsonUtil;

import app.activityresult.AgeDialogCancelListener;

import app.share.SurveyDismissListener;

import app.ui.SurveyAdapter;

import java.util.ArrayList;
import java.util.List;

public class SurveyDialog extends DialogFragment {

    public ListPageBinding binding;
    public static final int ZERO = 0 ;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the dialog exists, so its window can be changed here. The transparent
        // background removes the window's default backdrop, and the layout is stretched to fill
        // the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is true, so the binding root is added to the container when one is passed.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_surver, container, true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A language value X gives the key android_survey_view_content_X, so each language reads
        // its own survey entry.
        String key = String.format("android_survey_view_content_%s", BgmHelper.getCurrentLanguage());
        String value = RemoteConfigManager.getInstance().remoteConfig.getString(key);
        Survey survey;
        LogUtils.i("android_survey_view_content = " + value);
        // An empty config value falls back to a built-in survey of four options from string
        // resources. Any other value is parsed as JSON into Survey.
        if (TextUtils.isEmpty(value)) {
            survey = new Survey();
            survey.title = App.context.getString(R.string.survey_title);
            survey.question = App.context.getString(R.string.survey_question);
            ArrayList<String> options = new ArrayList<>();
            options.add(App.context.getString(R.string.survey_option1));
            options.add(App.context.getString(R.string.survey_option2));
            options.add(App.context.getString(R.string.survey_option3));
            options.add(App.context.getString(R.string.survey_option4));
            survey.options = options;
        } else {
            survey = JsonUtil.fromJson(value, Survey.class);
        }
        binding.textThree.setText(survey.title);
        binding.textTwo.setText(survey.question);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        SurveyAdapter adapter = new SurveyAdapter();
        // The listener gets both the dialog and the adapter, so an item click can reach the list
        // state and the dialog together.
        adapter.listener = new SurveyDismissListener(this, adapter);
        binding.list.setAdapter(adapter);
        List<String> options = survey.options;
        adapter.items.clear();
        // Options keep their order, and each item starts with a false flag. The adapter is told of
        // the whole change at once after the loop.
        for (String option : options) {
            adapter.items.add(adapter.new SurveyItem(option, false));
        }
        adapter.notifyDataSetChanged();

        binding.confirmButton.setOnClickListener(new AgeDialogCancelListener(this));

        binding.icon.setOnClickListener(new OwnerClickListener(this));

        // The current remote survey version is saved every time the view is built, whether or not
        // the user answers.
        SPUtil.getInstant().save("survey_last_version", RemoteConfigManager.getInstance().getSurveyVersion());
    }
}
