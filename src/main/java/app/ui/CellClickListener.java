/*
 * Handles a tap on one crossword square and updates the selection state it shares with
 * CrossWordAdapter: selectedRow, selectedCol, direction and selectedQuestion. Taps are ignored
 * once the puzzle is passed or while input is locked. A tap on the already selected square can
 * switch between its across and down words. A tap on any other square picks a direction and passes
 * it to selectCell. Afterwards the host activity is told to show the selected clue and refresh its
 * button; when callback is set it must be a CrossWordDetailActivity.
 */
package app.ui;

import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.dradaza.bible.ui.crossword.CrossWordDetailActivity;

public class CellClickListener implements View.OnClickListener {
    public final CrossWordAdapter adapter;
    public final int row;
    public final int col;
    public final CrossWordAdapter.CrossWordCell cell;

    /**
     * Built on every bind, so row, col and cell describe the square as it was at that bind.
     */
    public CellClickListener(CrossWordAdapter adapter, int row, int col, CrossWordAdapter.CrossWordCell cell) {
        this.adapter = adapter;
        this.row = row;
        this.col = col;
        this.cell = cell;
    }

    @Override
    public void onClick(View v) {
        // The feedback fires before the lock check, so a locked or finished board still vibrates
        // on a tap.
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        if (adapter.isPassed || adapter.isLocked) return;
        // A second tap on the selected square only switches direction when the square sits on both
        // words (state 2). A single-word square keeps its selection as it is.
        if (row == adapter.selectedRow && col == adapter.selectedCol) {
            if (cell.state == 2) {
                adapter.direction = adapter.direction == 0 ? 1 : 0;
                adapter.selectedQuestion = adapter.direction == 0 ? cell.acrossQuestion : cell.downQuestion;
                adapter.notifyDataSetChanged();
            }
        } else {
            CrossWordAdapter.CrossWordCell tempCell = adapter.cells[row][col];
            // For a single-word square, state 0 or 1 is used directly as the direction.
            int direction = tempCell.state;
            if (tempCell.state == 2) {
                // preCell is the square that was selected before this tap.
                CrossWordAdapter.CrossWordCell preCell = adapter.currentCell();

                // keep the direction of the word that is already selected
                if (preCell.state != 2 && preCell.acrossQuestion != null && preCell.acrossQuestion == tempCell.acrossQuestion) {
                    direction = 0;
                } else if (preCell.state != 2 && preCell.downQuestion != null && preCell.downQuestion == tempCell.downQuestion) {
                    direction = 1;
                } else {
                    // Neither neighbour rule applied, so the choice depends on which words are
                    // solved and then on which already hold letters.
                    boolean acHasAnswer = false, downHasAnswer = false;
                    if (tempCell.acrossQuestion.isRight == 1) {
                        acHasAnswer = true;
                    }
                    if (tempCell.downQuestion.isRight == 1) {
                        downHasAnswer = true;
                    }
                    boolean acEmpty = true, downEmpty = true;
                    // A word counts as non-empty once any one of its squares holds a letter.
                    // Across squares share start_x and down squares share start_y.
                    for (int i = 0; i < tempCell.acrossQuestion.length; i++) {
                        CrossWordAdapter.CrossWordCell cell2 = adapter.cells[tempCell.acrossQuestion.start_x][tempCell.acrossQuestion.start_y + i];
                        if (!TextUtils.isEmpty(cell2.letter)) {
                            acEmpty = false;
                            break;
                        }
                    }
                    for (int i = 0; i < tempCell.downQuestion.length; i++) {
                        CrossWordAdapter.CrossWordCell cell2 = adapter.cells[tempCell.downQuestion.start_x + i][tempCell.downQuestion.start_y];
                        if (!TextUtils.isEmpty(cell2.letter)) {
                            downEmpty = false;
                            break;
                        }
                    }

                    // Worked cases: across solved and down not gives down (1). Down solved only
                    // gives across (0). Neither solved gives down when exactly one word has
                    // letters, and across when both or neither do. Both solved gives across.
                    if (acHasAnswer && !downHasAnswer) {
                        direction = 1;
                    } else if (!acHasAnswer && downHasAnswer) {
                        direction = 0;
                    } else if (!acHasAnswer && !downHasAnswer) {
                        if (downEmpty && !acEmpty) {
                            direction = 1;
                        } else if (!downEmpty && acEmpty) {
                            direction = 1;
                        } else if (!downEmpty && !acEmpty) {
                            direction = 0;
                        } else {
                            direction = 0;
                        }
                    } else {
                        direction = 0;
                    }
                }
            }
            adapter.selectCell(row, col, direction);
        }
        // This runs even when the tap changed nothing, so the clue shown always matches
        // selectedQuestion.
        if (adapter.callback != null) {
            ((CrossWordDetailActivity)adapter.callback).showQuestion(adapter.selectedQuestion);
        }
        if (adapter.callback != null){
            ((CrossWordDetailActivity)adapter.callback).updateShowButton();
        }
    }
}
