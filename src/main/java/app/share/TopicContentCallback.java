/*
 * Handles the reply to a topic content request for a TopicContentDialog. A failure opens a notice
 * about a poor connection. A success with data stores it on the dialog, writes the scripture
 * reference and content text, and posts a mood grade for a logged-in user. It also sets likeDone
 * and logs the topic event. Both paths return at once when the dialog has no activity.
 */
package app.share;

import android.text.TextUtils;
import android.widget.TextView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.TopicContentBean;
import com.dradaza.bible.ui.dialog.TopicContentDialog;

import app.analytics.EventTracker;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.net.ResponseHandler;
import app.bible.support.UserSession;
import app.mood.MoodGradeCreateRequest;

import java.util.List;
import java.util.Objects;

public class TopicContentCallback extends ResponseHandler<ApiResponse<TopicContentBean>> {

    public final TopicContentDialog topicDialog;

    public TopicContentCallback(TopicContentDialog topicDialog) {
        this.topicDialog = topicDialog;
    }

    @Override
    public void onFailure(int statusCode, String response) {
        if (this.topicDialog.getActivity() == null) {
            return;
        }
        TopicContentDialog topicDialog = this.topicDialog;
        int initialState = TopicContentDialog.INITIAL_STATE;
        Objects.requireNonNull(topicDialog);
        // Shows a one-button network error notice; its button runs TopicFailureListener.
        TopicDialog noticeDialog = new TopicDialog(topicDialog.getContext());
        // statusCode and response don't change the notice; every failure shows the same icon and
        // message.
        noticeDialog.setIconResource(R.drawable.icon_no_net);
        noticeDialog.setMessageResId(R.string.emotion_topic_poor_internet_error);
        noticeDialog.onConfirmListener = new TopicFailureListener(topicDialog);
        noticeDialog.showBottomBar();
        // The action button gets DialogConfirmClickListener over the notice, while
        // onConfirmListener, set above, holds TopicFailureListener for the topic dialog.
        noticeDialog.binding.actionButton.setOnClickListener(new DialogConfirmClickListener(noticeDialog));
        noticeDialog.show();
    }

    @Override
    public void onSuccess(ApiResponse<TopicContentBean> response) {
        if (this.topicDialog.getActivity() == null) {
            return;
        }
        // With null data nothing happens: likeDone stays false and no event is logged.
        if (response.getData() != null) {
            this.topicDialog.topicContent = response.getData();
            TopicContentDialog topicDialog = this.topicDialog;
            // topicContent was just set non-null, so this check turns on the context. With no
            // context, the view updates and mood request are skipped, but likeDone is still set
            // below.
            if (topicDialog.topicContent != null && topicDialog.getContext() != null) {
                TextView referenceView = topicDialog.binding.referenceText;
                TopicContentBean topic = topicDialog.topicContent;
                String reference = "";
                if (topic != null) {
                    // Builds "<book> <chapter>:<from>[-<to>]"
                    List list = DaoManager.getInstance().queryInBookChapter(topicDialog.topicContent.getChapter());
                    // No rows leaves the reference empty, which clears the text view.
                    if (list != null && list.size() > 0) {
                        reference = ((BookChapter) list.get(0)).getChapter() + " " + topicDialog.topicContent.getSpace() + ":"
                                + topicDialog.topicContent.getFrom();
                        // A to of 0 or less means a single verse, so no range is appended.
                        if (topicDialog.topicContent.getTo() > 0) {
                            reference = reference + "-" + topicDialog.topicContent.getTo();
                        }
                    }
                    reference = reference.trim();
                }
                referenceView.setText(reference);
                topicDialog.binding.contentText.setText(topicDialog.getContentText());
                // The mood grade goes out only for a logged-in user, with that user's id and the
                // topic's mode type and mood ids; no handler reads the reply.
                if (UserSession.getInstance().isLoggedIn()) {
                    MoodGradeCreateRequest request = new MoodGradeCreateRequest();
                    request.user_id = UserSession.getInstance().getUserId();
                    request.mode_type_id = topicDialog.topicContent.getModeTypeId();
                    request.mood_id = topicDialog.topicContent.getMoodId();
                    new HttpClient(topicDialog.getContext()).enqueueRequest(request, ApiResponse.class, null);
                }
            }

            TopicContentDialog loadedDialog = this.topicDialog;
            // Set for any non-null data, whether or not the views were filled above.
            loadedDialog.likeDone = true;
            String eventTopic = loadedDialog.getTopicKey();
            // An empty topic key skips the event.
            if (!TextUtils.isEmpty(eventTopic)) {
                EventTracker.getInstance().logEventFrom("Topic_result_guide", eventTopic);
            }
        }

    }

}
