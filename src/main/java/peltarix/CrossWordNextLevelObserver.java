/*
 * Receives the crossword level list and moves the detail screen on to the level after its current
 * one. The current screen is finished on every path, and nothing new opens when the result is null
 * or no later level exists.
 */
package peltarix;

import android.content.Context;
import android.content.Intent;

import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.ui.crossword.CrossWordDetailActivity;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class CrossWordNextLevelObserver extends SimpleSingleObserver<CrossWordBean> {
    public final CrossWordDetailActivity activity;

    public CrossWordNextLevelObserver(CrossWordDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(CrossWordBean t) {
        CrossWordItemBean nextItem = null;
        if (t != null) {
            // Matching is by level value, not list position. For levels [1, 2, 3], current level 2
            // opens level 3, while current level 3, or a level missing from the list, leaves
            // nextItem null.
            for (int index = 0; index < t.list.size(); index++) {
                if (t.list.get(index).level == this.activity.gameData.level) {
                    if (index + 1 < t.list.size()) {
                        nextItem = t.list.get(index + 1);
                        break;
                    }
                }
            }
            if (nextItem == null) {
                this.activity.finish();
            } else {

                Context context = this.activity;
                int i = CrossWordDetailActivity.DEFAULT_FLAG;
                Intent intent = new Intent(context, CrossWordDetailActivity.class);
                intent.putExtra("extra_game_data", nextItem);
                context.startActivity(intent);
                this.activity.finish();
            }
        } else {
            this.activity.finish();
        }
    }
}
