/*
 * Packs four unrelated jobs into one Runnable. Each constructor fixes kind and the type of target,
 * and run casts target back according to kind. Kinds 0 and 1 show a loading percentage on the
 * crossword or quiz load screen. Kind 2 scrolls the read list to a position below the title bar,
 * and kind 3 sends a dynamic-link creation request for a group share link.
 */
package peltarix;

import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import app.api.request.DynamicLinkCreateRequest;
import app.net.ApiResponse;
import app.net.HttpClient;

import com.dradaza.bible.App;
import com.dradaza.bible.ui.crossword.CrossWordLoadDataActivity;
import com.dradaza.bible.ui.quiz.QuizLoadDataActivity;
import com.dradaza.bible.ui.read.ReadFragment;

import app.bible.support.UserSession;

public final class TaskRunnable implements Runnable {

    /**
     * Typed only as Object; its real type is set by the constructor and must match kind.
     */
    public final Object target;
    public final int value;
    public final int kind;

    public TaskRunnable(CrossWordLoadDataActivity target, int value) {
        kind = 0;
        this.target = target;
        this.value = value;
    }

    public TaskRunnable(QuizLoadDataActivity target, int value) {
        kind = 1;
        this.target = target;
        this.value = value;
    }

    public TaskRunnable(ReadFragment target, int value) {
        kind = 2;
        this.target = target;
        this.value = value;
    }

    /**
     * Here value comes first, so a String target picks this overload and kind 3.
     */
    public TaskRunnable(int value, String target) {
        kind = 3;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CrossWordLoadDataActivity activity = (CrossWordLoadDataActivity) this.target;
                activity.binding6.progressBar.setProgress(this.value);
                // For a value of 42, the bar is set to 42 and the text reads 42%.
                activity.binding6.progressText.setText(String.format("%d%%", Integer.valueOf(this.value)));
            }
            break;
            case 1: {
                QuizLoadDataActivity activity = (QuizLoadDataActivity) this.target;
                activity.binding13.progressBar.setProgress(this.value);
                activity.binding13.progressText.setText(String.format("%d%%", Integer.valueOf(this.value)));
            }
            break;
            case 2:
                ReadFragment fragment = (ReadFragment) this.target;
                int scrollToPosition = this.value;
                LinearLayoutManager layoutManager = (LinearLayoutManager) fragment.recyclerContent.getLayoutManager();
                // With no layout manager the scroll is skipped; the offset keeps the target row
                // below the title bar.
                if (layoutManager != null) {
                    // 偏移标题栏高度
                    int dimension = (int) fragment.baseActivity.getResources().getDimension(R.dimen.read_title_height);
                    layoutManager.scrollToPositionWithOffset(scrollToPosition, dimension);
                }
                break;
            default:
                int abType = this.value;
                String shareLink = (String) this.target;
                DynamicLinkCreateRequest linkCreateRequest = new DynamicLinkCreateRequest();
                linkCreateRequest.user_id = UserSession.getInstance().getUserId();
                linkCreateRequest.feature = "sharing_group";
                // An abType of 0 sends the A text label, and any other value sends B.
                linkCreateRequest.ab_test_desc = abType == 0 ? "groupSharingTextA" : "groupSharingTextB";
                linkCreateRequest.sharelink = shareLink;
                // The returned ApiResponse is not kept.
                new HttpClient(App.context).requestSync(linkCreateRequest, ApiResponse.class);
                break;
        }
    }
}
