/*
 * Shows the quiz loading screen while quiz data is prepared. It reads the version and
 * discover_version extras, each defaulting to 1, and calls prepare on the QuizController. It then
 * queues a background task holding this activity and starts a QuizLoadCountdownTimer bound to it.
 */
package com.dradaza.bible.ui.quiz;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.databinding.ProgressBaseBinding;
import app.quiz.handler.QuizLoadCountdownTimer;
import quiz.QuizController;
import app.tasks.TaskRunner;
import app.viewmodel.factory.AppViewModelProviders;

import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.utils.TaskService;

public class QuizLoadDataActivity extends CommonActivity {
    public static final int defaultCode = 0;
    public ProgressBaseBinding binding13;
    public QuizController viewModel;
    public CountDownTimer loadTimer;
    public int version;
    public int discoverVersion;
    public boolean isLoaded = false;

    @Override
    public View createContentView() {
        binding13 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_quiz_load_data_layout, null, false);
        return binding13.getRoot();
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
        version = getIntent().getIntExtra("version", 1);
        discoverVersion = getIntent().getIntExtra("discover_version", 1);
        QuizController controller = AppViewModelProviders.forActivity(this).get(QuizController.class);
        viewModel = controller;
        // Cleared on every creation, so a recreated screen starts as not loaded.
        isLoaded = false;
        controller.prepare();
        // The background task is queued before the timer starts, so loading work and the timer run
        // side by side.
        TaskService.getInstance().doBackTask(new TaskRunner(this));
        // The timer runs for 5000 ms with a tick every 50 ms, about 100 ticks in all.
        loadTimer = new QuizLoadCountdownTimer(this, 5000, 50);
        loadTimer.start();
    }
}
