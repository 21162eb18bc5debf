/*
 * Runs one crossword level: it reads the level from the intent, clears its answer state, lays each
 * question's letters into the adapter's cell grid, and routes typed letters and button clicks to
 * the adapter. The previous and next buttons cycle the selected question with wrap-around. The
 * show button reveals a letter, spending a hint from showCount, and tries an interstitial ad first
 * once the count is zero. Because an ad may run before an action, the action to perform on
 * dismissal is kept in pendingAction and cleared afterwards. A one-second timer counts elapsed
 * seconds, and the looping background music pauses and resumes with the activity.
 */
package com.dradaza.bible.ui.crossword;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.CrossWordAdapter;
import app.analytics.EventTracker;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.entity.crossword.CrossWordQuestionItemBean;
import com.dradaza.bible.manager.admanager.interstitial.InterstitialAdManager;
import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.utils.BMediaPlayer;
import com.dradaza.bible.utils.CrossWordUtils;
import com.dradaza.bible.views.crossword.CrossInputView;

import peltarix.CrossWordNextLevelObserver;
import peltarix.CrossWordQuitClickListener;

import app.databinding.CrossWordBindingBase;

import app.viewmodel.factory.AppViewModelProviders;

import app.community.handlers.TitleDialogClickListener;

import app.tasks.TaskRunner;

import app.crossword.CrossWordViewModel;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class CrossWordDetailActivity extends CommonActivity implements CrossInputView.OnKeyDownListener, View.OnClickListener, CrossWordAdapter.CrossWordCallback {
    public static final int DEFAULT_FLAG = 0;

    public CrossWordItemBean gameData;
    public BMediaPlayer bgmPlayer;
    public BMediaPlayer soundPlayer;
    public CrossWordAdapter boardAdapter;
    public Timer timer;
    /**
     * Incremented on the timer's thread once per second, starting one second after onCreate; its
     * value at quit time is handed to the quit listener.
     */
    public long elapsedSeconds;
    /**
     * Tells onResume whether to restart the music; set when onPause pauses playing music and by
     * the user's toggle, so music the user paused stays paused.
     */
    public boolean bgmWasPlaying;
    /**
     * Remaining free reveals; at zero a reveal is gated behind an ad instead.
     */
    public int showCount;
    public CrossWordBindingBase binding5;
    public CrossWordViewModel viewModel;
    public InterstitialAdManager adManager;
    /**
     * Action to run when the interstitial is dismissed: 0 reveal a letter, 1 load the next level,
     * 2 close; -1 means none.
     */
    public int pendingAction = -1;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean isTitleOverlay() {
        return true;
    }


    @Override
    public View createContentView() {
        CrossWordBindingBase binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_cross_word_detail, null, false);
        binding5 = binding;
        return binding.getRoot();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The launching intent must carry a CrossWordItemBean under "extra_game_data"; its right
        // count and per-question flags are reset so the level starts unanswered.
        gameData = (CrossWordItemBean) intent.getSerializableExtra("extra_game_data");
        gameData.rightCount = 0;
        for (CrossWordQuestionItemBean bean : gameData.list) {
            bean.isRight = 0;
        }
        // Grants two free reveals per question, e.g. 5 questions give 10.
        showCount = gameData.list.size() * 2;

        viewModel = AppViewModelProviders.forActivity(this).get(CrossWordViewModel.class);
        boardAdapter = new CrossWordAdapter(binding5.m);
        boardAdapter.callback = this;
        binding5.m.setAdapter(boardAdapter);

        if (gameData != null) {
            if (gameData.list != null && gameData.list.size() > 0) {
                binding5.o.setText(gameData.level_name);
                List<CrossWordQuestionItemBean> questionList = gameData.list;
                CrossWordAdapter adapter = boardAdapter;
                adapter.questions.clear();
                adapter.questions.addAll(questionList);

                CrossWordQuestionItemBean selectedQuestion = null;

                // Build the board cells: direction 0 runs along y, otherwise along x; shared cells get state 2
                for (int i = 0; i < questionList.size(); i++) {
                    CrossWordQuestionItemBean q = questionList.get(i);
                    // The first question becomes the initial selection; note that selectedRow
                    // takes start_x and selectedCol takes start_y.
                    if (i == 0) {
                        selectedQuestion = q;
                        adapter.selectedRow = q.start_x;
                        adapter.selectedCol = q.start_y;
                    }

                    int x = q.start_x, y = q.start_y;
                    if (q.direction == 0) {
                        for (int j = 0; j < q.length; ++j) {
                            // Cells are indexed [x][y] and every question must fit inside the
                            // adapter's array. Example: a direction-0 question at (2,3) with
                            // length 4 fills [2][3] to [2][6]; a later direction-1 question at
                            // (1,5) with length 3 fills [1][5], [2][5] and [3][5], and the
                            // existing [2][5] becomes state 2, keeping acrossQuestion while also
                            // gaining downQuestion.
                            CrossWordAdapter.CrossWordCell cell = adapter.cells[x][y + j];
                            if (cell == null) {
                                cell = adapter.new CrossWordCell();
                                cell.state = 0;
                                adapter.cells[x][y + j] = cell;
                            } else {
                                cell.state = 2;
                            }
                            cell.acrossQuestion = q;
                        }
                    } else {
                        for (int j = 0; j < q.length; ++j) {
                            CrossWordAdapter.CrossWordCell cell = adapter.cells[x + j][y];
                            if (cell == null) {
                                cell = adapter.new CrossWordCell();
                                cell.state = 1;
                                adapter.cells[x + j][y] = cell;
                            } else {
                                cell.state = 2;
                            }
                            cell.downQuestion = q;
                        }
                    }
                }
                // With isPassed false and isChecking true, onKeyDown accepts letters for this
                // board.
                adapter.isPassed = false;
                adapter.isChecking = true;

                // Selects the first question's start cell in its direction, then displays whatever
                // question the adapter holds as selected afterwards.
                adapter.selectCell(adapter.selectedRow, adapter.selectedCol, selectedQuestion.direction);
                if (adapter.callback != null) {
                    ((CrossWordDetailActivity) adapter.callback).showQuestion(adapter.selectedQuestion);
                }
                adapter.notifyDataSetChanged();

            }
        }

        binding5.a.setVisibility(View.VISIBLE);
        binding5.b.setVisibility(View.VISIBLE);
        binding5.l.setVisibility(View.GONE);
        // One animation instance is started on both views, so they animate together.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.cross_enter_anim);
        binding5.m.startAnimation(anim);
        binding5.k.startAnimation(anim);

        updateShowText();
        binding5.b.setOnKeyDownListener(this);
        binding5.e.setOnClickListener(this);
        binding5.f.setOnClickListener(this);
        binding5.d.setOnClickListener(this);
        binding5.q.setOnClickListener(this);
        binding5.c.setOnClickListener(this);
        binding5.p.setOnClickListener(this);
        binding5.t.setOnClickListener(this);

        elapsedSeconds = 0L;

        // The first tick runs after one second, then every second, on the Timer's background
        // thread.
        timer = new Timer();
        timer.schedule(tickTask, 1000L, 1000L);

        bgmPlayer = new BMediaPlayer();
        bgmPlayer.setLooper(true);
        soundPlayer = new BMediaPlayer();

        // If the asset can't be opened or play fails, binding5.c is hidden; only a successful play
        // shows it with the pause image and marks the music as playing.
        try {
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd("crossword/bgms/crossword_bgm.mp3");
            if (bgmPlayer.play(assetFileDescriptor)) {
                bgmWasPlaying = true;
                binding5.c.setVisibility(View.VISIBLE);
                binding5.c.setImageResource(R.drawable.img_cross_word_game_pause);
            } else {
                binding5.c.setVisibility(View.GONE);
            }
        } catch (IOException e) {
            binding5.c.setVisibility(View.GONE);
            e.printStackTrace();
        }

        adManager = new InterstitialAdManager(this, "crossword");
        adManager.stateListener = new InterstitialAdManager.AdStateListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onDismissed() {
                // Ignores dismissals that arrive while the activity is already closing.
                if (isFinishing()) return;
                switch (pendingAction) {
                    case 0:
                        // A reveal earned by watching an ad doesn't consume showCount, and a new
                        // ad is loaded for the next gated reveal.
                        boardAdapter.revealLetter();
                        adManager.loadAd();
                        break;
                    case 1:
                        viewModel.loadCrossWord().subscribe(new CrossWordNextLevelObserver(CrossWordDetailActivity.this));
                        break;
                    case 2:
                        try {
                            if (!isFinishing() || !isDestroyed()) {
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                // Cleared so a later dismissal doesn't repeat the same action.
                pendingAction = -1;
            }

            @Override
            public void onFailed() {

            }
        };
        adManager.loadAd();

        String eventVal = gameData.level + "";
        EventTracker.getInstance().logEventWithParam("CrossWord_Start_Total", "level", eventVal);
    }

    /**
     * Runs on the Timer's thread, so only the counter is touched here; the TaskRunner is posted to
     * the UI thread.
     */
    public TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
            elapsedSeconds++;
            runOnUiThread(new TaskRunner(CrossWordDetailActivity.this));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from posting work to a destroyed activity; both
        // players are released.
        timer.cancel();
        bgmPlayer.release();
        soundPlayer.release();
        Objects.requireNonNull(adManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bgmPlayer.isPlaying()) {
            bgmPlayer.pause();
            bgmWasPlaying = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bgmWasPlaying && !bgmPlayer.isPlaying())
            bgmPlayer.start();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same quit flow as the close buttons and is consumed by
        // returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackRequest();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When true, handleBackRequest leaves without asking for confirmation.
     */
    public boolean gameOver = false;

    /**
     * After game over it tries an ad and defers finish() to the dismissal through pendingAction 2,
     * finishing at once if no ad shows. Otherwise it asks for confirmation with a yes/no dialog
     * and passes the quit listener the elapsed seconds captured at this moment.
     */
    public final void handleBackRequest() {
        if (gameOver) {
            if (adManager.showAd()) {
                pendingAction = 2;
            } else {
                finish();
            }
        } else {
            long curTime = elapsedSeconds;
            CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
            dialog.message = getString(R.string.quiz_quit_tips);
            dialog.firstButtonResId = R.string.yes;
            dialog.firstButtonListener = new CrossWordQuitClickListener(this, curTime, dialog);
            dialog.secondButtonResId = R.string.no_text;
            dialog.secondButtonListener = new TitleDialogClickListener(dialog, 2);
            dialog.showCommonTitleMessageDialog(this.getSupportFragmentManager());
        }
    }

    /**
     * With a count of 3 the label is followed by "(3)"; at zero the plain label is shown.
     */
    public final void updateShowText() {
        if (showCount == 0) {
            binding5.q.setText(R.string.crossword_show);
        } else {
            binding5.q.setText(String.format("%s(%d)", getString(R.string.crossword_show), showCount));
        }
    }

    /**
     * Hides the show button while the current cell is already correct, since there is nothing to
     * reveal there.
     */
    public void updateShowButton() {
        if (!boardAdapter.currentCell().correct) {
            binding5.q.setVisibility(View.VISIBLE);
        } else {
            binding5.q.setVisibility(View.GONE);
        }
    }

    /**
     * Letters are ignored once the level is passed or while checking is off. A correct cell keeps
     * its letter, but checkAnswer still runs for every accepted key.
     */
    @Override
    public void onKeyDown(String s) {
        CrossWordAdapter adapter = this.boardAdapter;
        if (!adapter.isPassed && adapter.isChecking) {
            if (!adapter.currentCell().correct) {
                adapter.currentCell().letter = CrossWordUtils.format(s);
                adapter.currentCell().wrong = false;
            }
            adapter.checkAnswer(true);
        }
    }

    /**
     * A null question leaves the current display unchanged; binding5.j becomes visible only when
     * isRight is 1, and INVISIBLE keeps its layout space.
     */
    public void showQuestion(CrossWordQuestionItemBean questionItem) {
        if (questionItem == null) {
            return;
        }
        binding5.n.setText(questionItem.options);
        binding5.j.setVisibility(questionItem.isRight == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The toggle also sets bgmWasPlaying so onResume follows the user's choice.
        if (id == R.id.iv_bgm) {
            if (bgmPlayer.isPlaying()) {
                bgmPlayer.pause();
                bgmWasPlaying = false;
                binding5.c.setImageResource(R.drawable.img_cross_word_game_play);
            } else {
                bgmPlayer.start();
                bgmWasPlaying = true;
                binding5.c.setImageResource(R.drawable.img_cross_word_game_pause);
            }

        } else if (id == R.id.iv_cross_close || id == R.id.tv_cross_return) {
            handleBackRequest();
        } else if (id == R.id.iv_cross_last) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            CrossWordAdapter adapter2 = this.boardAdapter;
            // Steps back with wrap-around, e.g. with 4 questions index 0 goes to 3; if the
            // selection isn't in the list, nothing changes.
            int lastIndex = adapter2.questions.indexOf(adapter2.selectedQuestion);
            if (lastIndex == -1) {
                return;
            }
            if (lastIndex == 0) {
                lastIndex = adapter2.questions.size() - 1;
            } else {
                lastIndex--;
            }
            adapter2.selectedQuestion = adapter2.questions.get(lastIndex);
            CrossWordQuestionItemBean selectedQuestion = adapter2.selectedQuestion;
            adapter2.selectCell(selectedQuestion.start_x, selectedQuestion.start_y, selectedQuestion.direction);
            CrossWordAdapter.CrossWordCallback callback = adapter2.callback;
            if (callback != null) {
                CrossWordDetailActivity game = (CrossWordDetailActivity) callback;
                CrossWordQuestionItemBean selectedQuestion2 = adapter2.selectedQuestion;
                game.showQuestion(selectedQuestion2);
            }
        } else if (id == R.id.iv_cross_next) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            CrossWordAdapter adapter3 = this.boardAdapter;
            int nextIndex = adapter3.questions.indexOf(adapter3.selectedQuestion);
            if (nextIndex == -1) {
                return;
            }
            // Setting -1 makes the +1 below wrap to the first question, e.g. with 4 questions
            // index 3 goes to 0.
            if (nextIndex == adapter3.questions.size() - 1) {
                nextIndex = -1;
            }
            adapter3.selectedQuestion = adapter3.questions.get(nextIndex + 1);
            CrossWordQuestionItemBean selectedQuestion3 = adapter3.selectedQuestion;
            adapter3.selectCell(selectedQuestion3.start_x, selectedQuestion3.start_y, selectedQuestion3.direction);
            CrossWordAdapter.CrossWordCallback callback2 = adapter3.callback;
            if (callback2 != null) {
                CrossWordDetailActivity game2 = (CrossWordDetailActivity) callback2;
                CrossWordQuestionItemBean selectedQuestion4 = adapter3.selectedQuestion;
                game2.showQuestion(selectedQuestion4);
            }
        } else if (id == R.id.tv_cross_show) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // Applies only to cells not yet correct. At zero hints an ad is tried first and the
            // reveal waits for its dismissal; if no ad shows, the letter is revealed anyway. With
            // hints left, the count drops only when revealLetter reports success.
            if (!boardAdapter.currentCell().correct) {
                if (showCount == 0) {
                    if (adManager.showAd()) {
                        pendingAction = 0;
                    } else {
                        boardAdapter.revealLetter();
                    }
                } else {
                    boolean success = boardAdapter.revealLetter();
                    if (success) {
                        showCount--;
                        updateShowText();
                    }
                }
            }
        } else if (id == R.id.tv_next_level) {
            // Loading the next level also waits for an ad to be dismissed when one can be shown.
            if (adManager.showAd()) {
                pendingAction = 1;
            } else {
                viewModel.loadCrossWord().subscribe(new CrossWordNextLevelObserver(this));
            }
        }
    }

}
