/*
 * Plays a short countdown before a quiz, then opens QuizDetailActivity with the same itembean, a
 * start index and a number of chances, and closes itself. Countdown music plays during the wait.
 * It is paused when the screen is paused and released when it is destroyed.
 */
package com.dradaza.bible.ui.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import app.databinding.BaseCountdownBinding;
import app.bible.support.QuizBgmHelper;

import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.utils.BMediaPlayer;

public class QuizStartCountdownActivity extends CommonActivity {
    public BaseCountdownBinding binding14;
    public QuizItemBean quizItem;
    public BMediaPlayer mediaPlayer;

    @Override
    public View createContentView() {
        binding14 = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_quiz_start_countdown_layout, null, false);
        return binding14.getRoot();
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
        quizItem = (QuizItemBean) getIntent().getSerializableExtra("itembean");
        mediaPlayer = new BMediaPlayer();
        // Lasts 4000 ms with a tick each second; each tick shows the whole seconds left, so 2500
        // ms left shows 2.
        new CountDownTimer(4 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding14.countdownText.setText(String.format("%d", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The guard keeps a detail screen from opening once this activity is destroyed or
                // when no item was passed; both cases just close.
                if (!isDestroyed() && quizItem != null) {
                    Intent intent = new Intent(currentActivity, QuizDetailActivity.class);
                    intent.putExtra("itembean", quizItem);
                    // Callers may set max_chances; otherwise daily challenge items, marked by
                    // isDailyChallenge of 1, get 2 and others get 3. startIndex defaults to 0.
                    int maxChances = getIntent().getIntExtra("max_chances", quizItem.isDailyChallenge == 1 ? 2 : 3);
                    intent.putExtra("startIndex", getIntent().getIntExtra("startIndex", 0));
                    intent.putExtra("max_chances", maxChances);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        }.start();
        // Track 5 starts together with the countdown.
        mediaPlayer.play(QuizBgmHelper.getPathById(5));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
