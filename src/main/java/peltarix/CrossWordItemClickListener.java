/*
 * Handles a tap on one crossword level row. A level already passed asks in a yes/no dialog whether
 * to play it again. A level that is not unlocked is refused with a toast, but only while lock mode
 * is on. Anything else opens the detail screen with the level item as its extra.
 */
package peltarix;

import android.content.Intent;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.ui.ActionClickListener;
import com.dradaza.bible.ui.crossword.CrossWordDetailActivity;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.utils.ToastUtil;

import app.community.handlers.TitleDialogClickListener;

/**
 * 闯关模式点击事件处理
 */
public final class CrossWordItemClickListener implements View.OnClickListener {

    public final CrossWordHomeActivity activity;
    public final CrossWordItemBean item;
    /**
     * This is the remote lock-mode flag chosen when the rows were built, not the item's own unlock
     * state.
     */
    public final boolean locked;

    public CrossWordItemClickListener(CrossWordHomeActivity activity, CrossWordItemBean item, boolean locked) {
        this.activity = activity;
        this.item = item;
        this.locked = locked;
    }

    @Override
    public final void onClick(View view) {
        CrossWordHomeActivity activity = this.activity;
        CrossWordItemBean item = this.item;
        boolean locked = this.locked;
        int i = CrossWordHomeActivity.DEFAULT_FLAG;
        if (item.isPass == 1) {
            final CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
            dialog.message = activity.getString(R.string.quiz_repeat_start_tips);
            dialog.firstButtonResId = R.string.yes;
            // Confirming hands the activity, the dialog and the item to ActionClickListener.
            dialog.firstButtonListener = new ActionClickListener(activity, dialog, item);
            dialog.secondButtonResId = R.string.no_text;
            dialog.secondButtonListener = new TitleDialogClickListener(dialog, 3);
            dialog.showCommonTitleMessageDialog(activity.getSupportFragmentManager());
        } else {
            // A passed level never reaches this check, and a locked level still opens when lock
            // mode is off.
            if (item.isUnLocked != 1) {
                if (locked) {
                    ToastUtil.showMessage(activity.currentActivity, activity.getString(R.string.quiz_lock_tips), 1);
                    return;
                }
            }
            Intent intent = new Intent(activity, CrossWordDetailActivity.class);
            // CrossWordNextLevelObserver uses the same extra key when it opens the following
            // level.
            intent.putExtra("extra_game_data", item);
            activity.startActivity(intent);
        }
    }
}
