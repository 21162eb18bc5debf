/*
 * Shows a loading screen while a background task and a five-second countdown run; either of them
 * can call navigateToHome, which opens CrossWordHomeActivity and finishes this screen.
 */
package com.dradaza.bible.ui.crossword;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.utils.TaskService;

import peltarix.LoadCountDownTimer;

import app.databinding.ProgressBaseBinding;

import app.viewmodel.factory.AppViewModelProviders;

import app.tasks.TaskRunner;

import app.crossword.CrossWordViewModel;

public class CrossWordLoadDataActivity extends CommonActivity {

    public ProgressBaseBinding binding6;
    public int dataVersion;
    public CrossWordViewModel viewModel;
    public boolean isNavigating = false;
    public CountDownTimer loadTimer;

    @Override
    public View createContentView() {
        ProgressBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_quiz_load_data_layout, null, false);
        binding6 = binding;
        return binding.getRoot();
    }


    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean isTitleOverlay() {
        return true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The data version defaults to 1 when the intent doesn't carry one.
        dataVersion = intent.getIntExtra("version", 1);

        viewModel = AppViewModelProviders.forActivity(this).get(CrossWordViewModel.class);

        isNavigating = false;

        // Queues a TaskRunner bound to this activity on TaskService's background work.
        TaskService.getInstance().doBackTask(new TaskRunner(this));

        // Counts down 5000 ms in 50 ms ticks.
        loadTimer = new LoadCountDownTimer(this, 5_000, 50).start();
    }

    /**
     * Returns at once while paused or after navigation has started; isNavigating is set before
     * startActivity, so a second call after the first does nothing.
     */
    public static void navigateToHome(CrossWordLoadDataActivity activity, boolean isFirstOpen) {
        if (activity.paused || activity.isNavigating) {
            return;
        }
        activity.isNavigating = true;
        Intent homeIntent = new Intent(activity, CrossWordHomeActivity.class);
        homeIntent.putExtra("is_first_open", isFirstOpen);
        activity.startActivity(homeIntent);
        activity.finish();
    }

}
