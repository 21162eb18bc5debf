/*
 * Drives a crossword grid of 7 rows by 12 columns shown in a RecyclerView. Each position maps to
 * cells[position / 12][position % 12], and null entries are blank squares. CellClickListener
 * shares the selection fields with this adapter. checkAnswer reads the letters along a word and
 * compares them with the formatted answer, then calls markRight or markWrong. A wrong word locks
 * input until the delayed task from scheduleClear wipes its unconfirmed letters. moveNext steps
 * within a word and moveToNextUnsolved cycles through the questions. When no question is left
 * unsolved, it ends the game through the host CrossWordDetailActivity.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;
import app.callbacks.TaskDispatcher;
import app.crossword.CrossWordViewModel;

import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.entity.crossword.CrossWordQuestionItemBean;
import com.dradaza.bible.ui.crossword.CrossWordDetailActivity;
import com.dradaza.bible.utils.CrossWordUtils;
import com.dradaza.bible.utils.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CrossWordAdapter extends RecyclerView.Adapter {

    public RecyclerView recyclerView;
    /**
     * Indexed [row][column]. The 7 by 12 size must agree with the grid span of 12 and with
     * getItemCount.
     */
    public CrossWordCell[][] cells = new CrossWordCell[7][12];
    public int selectedRow;
    public int selectedCol;
    /**
     * Order matters: moveToNextUnsolved searches this list cyclically, starting from the current
     * word's index.
     */
    public List<CrossWordQuestionItemBean> questions = new ArrayList<>();// 判断全部解题完成
    public CrossWordQuestionItemBean selectedQuestion;
    /**
     * selectCell and moveNext treat 0 as across and any other value as down. revealLetter also
     * treats 2 as across.
     */
    public int direction = 0;
    /**
     * Set once the last question is solved. It blocks taps and hides the word underline.
     */
    public boolean isPassed;
    /**
     * scheduleClear sets this false while a clear that will reselect is pending, and true in every
     * other case.
     */
    public boolean isChecking;
    /**
     * Whenever this is non-null, it is cast to CrossWordDetailActivity for clues, sounds and the
     * end-of-game screen.
     */
    public CrossWordCallback callback;
    /**
     * markWrong sets this and the delayed task in scheduleClear clears it. Taps are ignored while
     * it is set.
     */
    public boolean isLocked;

    public CrossWordAdapter(RecyclerView view) {
        // A span of 12 makes each row of the array one row of the grid.
        view.setLayoutManager(new GridLayoutManager(view.getContext(), 12));
        recyclerView = view;
    }

    /**
     * needMove controls whether an incomplete or unjudged word advances the cursor. revealLetter
     * passes false, so revealing a letter never moves the cursor.
     */
    public final void checkAnswer(boolean needMove) {
        CrossWordCell cell = currentCell();
        // Single across word: a solved word just steps on, and a word with any empty square steps
        // on without being judged. Only a full word is compared.
        if (cell.state == 0) {//answerAcross
            if (cell.acrossQuestion.isRight == 1) {

                if (needMove) moveNext();
                return;
            }
            StringBuffer acrossAnswer = new StringBuffer();
            for (int i = 0; i < cell.acrossQuestion.length; i++) {
                CrossWordCell cell2 = cells[cell.acrossQuestion.start_x][cell.acrossQuestion.start_y + i];

                if (TextUtils.isEmpty(cell2.letter)) {
                    if (needMove) moveNext();
                    return;
                }
                acrossAnswer.append(cell2.letter);
            }

            // The stored answer goes through formatWord before an exact, case-sensitive equals. A
            // wrong word is cleared after one second and reselected at its start.
            if (acrossAnswer.toString().equals(CrossWordUtils.formatWord(cell.acrossQuestion.answer))) {
                markRight(cell.acrossQuestion);
                moveToNextUnsolved();
            } else {
                markWrong(cell.acrossQuestion);
                scheduleClear(cell.acrossQuestion, true, 1000);
            }
            return;
        }

        if (cell.state == 1) {//answerDown
            // An already solved down word jumps to the next unsolved question instead of stepping
            // within the word.
            if (cell.downQuestion.isRight == 1) {
                moveToNextUnsolved();
                return;
            }
            StringBuffer downAnswer = new StringBuffer();
            for (int i = 0; i < cell.downQuestion.length; i++) {
                CrossWordCell cell2 = cells[cell.downQuestion.start_x + i][cell.downQuestion.start_y];
                if (TextUtils.isEmpty(cell2.letter)) {
                    if (needMove) moveNext();
                    return;
                }
                downAnswer.append(cell2.letter);
            }

            if (downAnswer.toString().equals(CrossWordUtils.formatWord(cell.downQuestion.answer))) {
                markRight(cell.downQuestion);
                moveToNextUnsolved();
            } else {
                markWrong(cell.downQuestion);
                scheduleClear(cell.downQuestion, true, 1000);
            }
            return;
        }
        // Crossing square (state 2): each word is judged on its own, and a word with any empty
        // square is left unjudged.
        boolean acHasAnswer = false, downHasAnswer = false;

        if (cell.acrossQuestion.isRight == 1) acHasAnswer = true;
        boolean lackWord = false;
        if (!acHasAnswer) {
            StringBuffer acrossAnswer = new StringBuffer();
            for (int i = 0; i < cell.acrossQuestion.length; i++) {
                CrossWordCell cell2 = cells[cell.acrossQuestion.start_x][cell.acrossQuestion.start_y + i];
                if (TextUtils.isEmpty(cell2.letter)) {
                    lackWord = true;
                    break;
                }
                acrossAnswer.append(cell2.letter);
            }
            if (acrossAnswer.toString().equals(CrossWordUtils.formatWord(cell.acrossQuestion.answer))) {
                acHasAnswer = true;
                markRight(cell.acrossQuestion);
            } else if (!lackWord) {
                markWrong(cell.acrossQuestion);
                // After the clear, only the word in the current direction is reselected. The other
                // word is wiped and redrawn.
                if (direction == 0) {
                    scheduleClear(cell.acrossQuestion, true, 1000);
                } else {
                    scheduleClear(cell.acrossQuestion, false, 1000);
                }
            }
        }

        if (cell.downQuestion.isRight == 1) downHasAnswer = true;
        lackWord = false;
        if (!downHasAnswer) {
            StringBuffer downAnswer = new StringBuffer();
            for (int i = 0; i < cell.downQuestion.length; i++) {
                CrossWordCell cell2 = cells[cell.downQuestion.start_x + i][cell.downQuestion.start_y];
                if (TextUtils.isEmpty(cell2.letter)) {
                    lackWord = true;
                    break;
                }
                downAnswer.append(cell2.letter);
            }
            if (downAnswer.toString().equals(CrossWordUtils.formatWord(cell.downQuestion.answer))) {
                downHasAnswer = true;
                markRight(cell.downQuestion);
            } else if (!lackWord) {
                markWrong(cell.downQuestion);
                if (direction == 1) {
                    scheduleClear(cell.downQuestion, true, 1000);
                } else {
                    scheduleClear(cell.downQuestion, false, 1000);
                }
            }
        }


        // Net rule: jump to the next unsolved question exactly when the word in the current
        // direction is solved, and otherwise step within that word if needMove is set. Example:
        // direction 0 with down solved and across unsolved steps along the across word.
        if (downHasAnswer) {
            if (direction == 1) {
                moveToNextUnsolved();
            } else {
                if (acHasAnswer) {
                    moveToNextUnsolved();
                } else {
                    if (needMove) moveNext();
                }
            }
        } else {
            if (acHasAnswer && direction == 0) {
                moveToNextUnsolved();
            } else {
                if (needMove) moveNext();
            }
        }
    }

    public final CrossWordCell currentCell() {
        return cells[selectedRow][selectedCol];
    }

    /**
     * The task runs on the main thread after delay milliseconds. It unlocks input, then empties
     * each square of the word that is not marked correct, so letters shared with a solved crossing
     * word stay. With needSelect, the word's start is reselected using the direction current when
     * the task runs, not when it was scheduled.
     */
    public final void scheduleClear(CrossWordQuestionItemBean question, boolean needSelect, long delay) {
        // isChecking stays false while a reselecting clear is pending. It is true in every other
        // case, including after the task has run.
        isChecking = !needSelect;
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isLocked = false;
                if (question.direction == 0) {
                    for (int i = 0; i < question.length; i++) {
                        CrossWordCell cell = cells[question.start_x][question.start_y + i];
                        if (!cell.correct) {
                            cell.letter = null;
                            cell.wrong = false;
                        }
                    }
                }
                if (question.direction == 1) {
                    for (int i = 0; i < question.length; i++) {
                        CrossWordCell cell = cells[question.start_x + i][question.start_y];
                        if (!cell.correct) {
                            cell.letter = null;
                            cell.wrong = false;
                        }
                    }
                }
                if (needSelect) {
                    selectCell(question.start_x, question.start_y, direction);
                } else {
                    CrossWordAdapter.this.notifyDataSetChanged();
                }
                isChecking = true;
            }
        }, delay);
    }

    /**
     * Clears the old selection flag and stores the new position. Direction 0 selects the across
     * word and any other value the down word. A full redraw is needed because the underline spans
     * many squares.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void selectCell(int row, int col, int defaultDirection) {
        CrossWordCell lastSelected = cells[selectedRow][selectedCol];
        if (lastSelected != null) {
            lastSelected.selected = false;
        }

        this.selectedRow = row;
        this.selectedCol = col;

        CrossWordCell cell = cells[row][col];
        // On a blank square the position is still stored, but no flags change and nothing is
        // redrawn.
        if (cell == null) return;
        cell.selected = true;
        direction = defaultDirection;
        if (defaultDirection == 0) {
            selectedQuestion = cell.acrossQuestion;
        } else {
            selectedQuestion = cell.downQuestion;
        }

        this.notifyDataSetChanged();
    }

    /**
     * Fills the selected square with its answer letter, then judges the word without moving. The
     * letter index is the offset from the word's start: an across word starting at column 3, with
     * column 5 selected, takes index 2, the third letter. Returns false if the square was already
     * revealed.
     */
    public boolean revealLetter() {
        CrossWordCell cell = currentCell();
        if (cell.revealed) return false;
        String word = "";
        if (direction == 0 || direction == 2) {
            word = cell.acrossQuestion.answer.substring(selectedCol - cell.acrossQuestion.start_y, selectedCol - cell.acrossQuestion.start_y + 1);
        } else {
            word = cell.downQuestion.answer.substring(selectedRow - cell.downQuestion.start_x, selectedRow - cell.downQuestion.start_x + 1);
        }
        cell.letter = CrossWordUtils.format(word);
        cell.revealed = true;
        checkAnswer(false);
        if (callback != null) {
            ((CrossWordDetailActivity)callback).updateShowButton();
        }
        // Item index is row times 12 plus column, so row 2, column 5 is item 29.
        this.notifyItemChanged(selectedRow * 12 + selectedCol);
        return true;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void markWrong(CrossWordQuestionItemBean question) {
        CrossWordCell cell2;
        for (int i = 0; i < question.length; i++) {
            if (question.direction == 0) {
                cell2 = cells[question.start_x][question.start_y + i];
            } else {
                cell2 = cells[question.start_x + i][question.start_y];
            }

            if (!cell2.correct) {
                cell2.wrong = true;
            } else {
                cell2.wrong = false;
            }
        }
        isLocked = true;
        question.isRight = 0;
        this.notifyDataSetChanged();
        if (callback != null){
            CrossWordDetailActivity activity = (CrossWordDetailActivity) callback;
            try {
                AssetFileDescriptor descriptor = activity.getAssets().openFd("crossword/bgms/crossword_failed.mp3");
                activity.soundPlayer.play(descriptor);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void markRight(CrossWordQuestionItemBean question) {
        CrossWordCell cell2;
        for (int i = 0; i < question.length; i++) {
            if (question.direction == 0) {
                cell2 = cells[question.start_x][question.start_y + i];
            } else {
                cell2 = cells[question.start_x + i][question.start_y];
            }
            cell2.correct = true;
            cell2.wrong = false;
        }
        question.isRight = 1;
        this.notifyDataSetChanged();
        if (callback != null){
            CrossWordDetailActivity activity = (CrossWordDetailActivity) callback;
            try {
                AssetFileDescriptor descriptor = activity.getAssets().openFd("crossword/bgms/crossword_succeed.mp3");
                activity.soundPlayer.play(descriptor);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps one square along the current word and wraps to its first square at the word's end or
     * the grid edge. Example: an across word with start_y 2 and length 4 covers columns 2 to 5.
     * From column 5, 6 equals 2 + 4, so the selection returns to column 2.
     */
    public final void moveNext() {
        if (direction == 0) {
            if (selectedCol + 1 == 12 || selectedCol + 1 == (selectedQuestion.start_y + selectedQuestion.length)) {
                selectCell(selectedRow, selectedQuestion.start_y , 0);
            }else {
                selectCell(selectedRow, selectedCol + 1, 0);
            }
        } else {
            if (selectedRow + 1 == 7 || selectedRow + 1 == (selectedQuestion.start_x + selectedQuestion.length)) {
                selectCell(selectedQuestion.start_x , selectedCol, 1);
            }else {
                selectCell(selectedRow + 1, selectedCol, 1);
            }
        }
        if (callback != null){
            ((CrossWordDetailActivity)callback).updateShowButton();
        }
    }

    /**
     * Searches questions cyclically for the first one with isRight 0, starting at the current word
     * itself. With 5 questions and the current word at index 3, it checks 3, 4, 0, 1, 2. If the
     * current word is not in the list, nothing happens.
     */
    public final void moveToNextUnsolved() {
        CrossWordCell cell = currentCell();
        CrossWordQuestionItemBean currentQuestion = null;
        if (direction == 0) {
            currentQuestion = cell.acrossQuestion;
        } else {
            currentQuestion = cell.downQuestion;
        }

        int offset = questions.indexOf(currentQuestion);
        if (offset == -1) {
            return;
        }
        CrossWordQuestionItemBean nextQuestion = null;
        for (int i = offset; i < offset + questions.size(); i++) {
            nextQuestion = questions.get(i % questions.size());
            if (nextQuestion.isRight == 0) {
                break;
            }
        }

        // After a full cycle with no match, nextQuestion holds the last word checked, which is
        // solved, so the else branch treats the puzzle as finished.
        if (nextQuestion != null && nextQuestion.isRight == 0) {
            selectCell(nextQuestion.start_x, nextQuestion.start_y, nextQuestion.direction);
            if (callback != null){
                ((CrossWordDetailActivity)callback).showQuestion(selectedQuestion);
            }
        } else {
            // The final board shows every square as correct and unselected.
            for (int i = 0; i < cells.length; i++) {
                for (int j = 0; j < cells[i].length; j++) {
                    if (cells[i][j] != null) {
                        cells[i][j].selected = false;
                        cells[i][j].correct = true;
                        cells[i][j].wrong = false;
                    }

                }
            }
            isPassed = true;
            //isPassed为true
            if (callback != null){
                ((CrossWordDetailActivity)callback).showQuestion(selectedQuestion);
            }
            //isPassed为true完成通关以及操作
            if (callback != null){
                CrossWordDetailActivity activity = (CrossWordDetailActivity) callback;
                try {
                    AssetFileDescriptor descriptor = activity.getAssets().openFd("crossword/bgms/crossword_pass.mp3");
                    activity.soundPlayer.play(descriptor);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Logs completion with the level and elapsed seconds and shows the pass panel with
                // the level and the current date. It then stops the timer and saves the level as
                // passed, with every answer counted, through the view model's task executor.
                EventTracker tracker = EventTracker.getInstance();
                String level = activity.gameData.level + "";
                long usedTime = activity.elapsedSeconds;
                Bundle bundle = new Bundle();
                bundle.putString("level", level);
                bundle.putLong("time", usedTime);
                tracker.logSampledEvent("CrossWord_Suc_Total", bundle);
                activity.gameOver = true;
                activity.binding5.a.setVisibility(View.GONE);
                activity.binding5.b.setVisibility(View.GONE);
                activity.binding5.l.setVisibility(View.VISIBLE);
                activity.binding5.passDescription.setText(String.format(activity.getString(R.string.quiz_encourage_pass_descr),
                        activity.gameData.level + "",
                        TimeUtils.getDateString(System.currentTimeMillis())));
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.cross_enter_anim);
                activity.binding5.l.startAnimation(animation);
                activity.timer.cancel();
                CrossWordItemBean item = activity.gameData;
                item.rightCount = item.list.size();
                CrossWordItemBean passedItem = activity.gameData;
                passedItem.isPass = 1;
                CrossWordViewModel viewModel = activity.viewModel;
                viewModel.getTaskExecutor().map(new TaskDispatcher(viewModel, passedItem)).subscribe();
            }
        }
    }

    /**
     * Holders are recycled, so the underline, background and text are reset before the
     * blank-square return. Background priority: selected outranks wrong, wrong outranks correct,
     * and correct outranks the default.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CellViewHolder itemHolder = (CellViewHolder) holder;
        itemHolder.selectView.setVisibility(View.GONE);
        int row = position / 12;
        int col = position % 12;
        CrossWordCell cell = cells[row][col];
        itemHolder.letterView.setBackground(null);
        itemHolder.letterView.setText("");
        if (cell == null) return;
        itemHolder.letterView.setTypeface(Typeface.DEFAULT_BOLD);
        itemHolder.letterView.setText(cell.letter);

        if (cell.selected) {
            itemHolder.letterView.setBackgroundResource(R.drawable.img_cross_word_item_select);
        } else {
            itemHolder.letterView.setBackgroundResource(R.drawable.img_cross_word_item_def);
            if (cell.correct) {
                itemHolder.letterView.setBackgroundResource(R.drawable.img_cross_word_item_succeed);
            }

            if (cell.wrong) {
                itemHolder.letterView.setBackgroundResource(R.drawable.img_cross_word_item_failed);
            }
        }
        // Underlines every square of the selected word in the current direction until the puzzle
        // is passed.
        if (!isPassed){
            if (direction == 0){
                if (selectedQuestion == cell.acrossQuestion){
                    itemHolder.selectView.setVisibility(View.VISIBLE);
                }
            }else {
                if (selectedQuestion == cell.downQuestion){
                    itemHolder.selectView.setVisibility(View.VISIBLE);
                }
            }
        }
        // A new listener on every bind captures the current row, column and cell.
        itemHolder.letterView.setOnClickListener(new CellClickListener(this, row, col, cell));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cross_word_game_item, parent, false);
        CellViewHolder holder = new CellViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // 84 positions, one for every grid square, blank ones included.
        return 12 * 7;
    }

    public class CellViewHolder extends RecyclerView.ViewHolder {
        public TextView letterView;
        public View selectView;

        public CellViewHolder(@NonNull View itemView) {
            super(itemView);
            letterView = itemView.findViewById(R.id.tv_game);
            selectView = itemView.findViewById(R.id.view_game_select);
        }
    }

    /**
     * State of one square. Nothing here sets correct back to false, while scheduleClear resets
     * letter and wrong.
     */
    public class CrossWordCell {
        public String letter;
        public boolean selected;
        public boolean correct;
        public boolean wrong;
        public boolean revealed;
        public int state;//0:answerAcross，1:answerDown，2:both
        public CrossWordQuestionItemBean acrossQuestion;
        public CrossWordQuestionItemBean downQuestion;
    }

    /**
     * An empty marker type; every use in this code casts it to CrossWordDetailActivity.
     */
    public interface CrossWordCallback {

    }
}
