/*
 * Asks the user once whether they like the app, with a yes and a no button. showInviteFeedback
 * checks and then sets a stored flag, builds the message with an optional name prefix, and hands
 * the two answers to RatingEnjoyClickListener and RatingFeedbackClickListener through the Builder.
 * The Builder assembles the dialog's texts and click forwarding. It also carries three methods
 * that each post an EvaluationRequest with a single answer field. Back and outside touches don't
 * close the dialog.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.entity.Config;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

import app.analytics.EventTracker;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.api.request.EvaluationRequest;
import app.databinding.ConfirmDialogBinding;
import app.bible.support.UserSession;
import util.ColorUtils;

public class InviteFeedbackDialog extends Dialog {
    public ConfirmDialogBinding binding;
    public static final int DEFAULT_MODE = 0;

    public InviteFeedbackDialog(@NonNull Context context) {
        super(context, R.style.dialog_fullscreen);
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()), R.layout.dialog_invite_feedback_layout, null, false);
        setContentView(binding.getRoot());
        // Blocks back-press and outside-touch dismissal, leaving closing to code such as the
        // button listeners.
        setCancelable(false);
    }

    /**
     * 弹出邀请评分对话框
     *
     * @return true 弹出 false 没有弹
     */
    public static boolean showInviteFeedback(final Activity activity) {
        // A true flag returns false at once, so the prompt appears at most once until the stored
        // value is cleared.
        boolean isShowed = SPUtil.getInstant().get("invite_feedback_isshowed", false);
        if (isShowed) {
            return false;
        }
        InviteFeedbackDialog.Builder builder = new InviteFeedbackDialog.Builder(activity);

        // Logged-in users get their name, a comma and a space before the question; an empty name or a
        // logged-out user gets an empty string.
        String userName = UserSession.getInstance().isLoggedIn() ? ((UserInfo) UserSession.getInstance().userInfo).getUserName() : "";
        // The prefix fills the resource's format placeholder; e.g. a user named N yields "N, "
        // there, and a logged-out or unnamed user yields nothing.
        String content = String.format(builder.context.getString(R.string.invite_feedback_like_message), TextUtils
                .isEmpty(userName) ? "" : (userName + ", "));
        builder.message = content;
        // The positive button text is stored in the builder's title field, which build() puts on
        // the confirm button.
        builder.setPositiveButton(R.string.yes_i_like, new RatingEnjoyClickListener(builder));
        builder.setNegativeButton(R.string.no, new RatingFeedbackClickListener(builder));
        Dialog dialog2 = builder.build();
        // The two events are logged only after the dialog is shown.
        dialog2.show();
        EventTracker.getInstance().logEvent("Global_askForRating");
        EventTracker.getInstance().logEvent("Comments_Pop");

        // The flag is saved right after showing, whatever answer the user later gives, or none.
        SPUtil.getInstant().save("invite_feedback_isshowed", true);
        return true;
    }

    @Override
    public void show() {
        super.show();
        // Re-applies the background for the current mode, replacing the one build() chose from the
        // stored read config. Mode 1 uses the day drawables and colors; every other mode uses the
        // dark ones.
        int current_mode = Utils.getCurrentMode();
        if (current_mode == 1) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_day_dialog);
            binding.messageText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));
            binding.divider.setBackgroundResource(R.drawable.bg_dialog_line);
            binding.cancelButton.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis));

        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_night_dialog);
            binding.messageText.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));
            binding.divider.setBackgroundResource(R.drawable.bg_dialog_line_dark);
            binding.cancelButton.setTextColor(ColorUtils.getColor(R.color.color_high_emphasis_dark));

        }
    }

    /**
     * Collects texts and listeners; each build() call makes a fresh InviteFeedbackDialog from the
     * values set so far.
     */
    public static class Builder {
        /**
         * Holds the positive button's text, not a dialog title; setPositiveButton writes it and
         * build() shows it on the confirm button.
         */
        public String title;
        public String message;
        public Context context;
        public DialogInterface.OnClickListener positiveListener, negativeListener;
        public String negativeText;
        public LoadingDialog userSession;
        public HttpClient requestHelper;

        /**
         * Creates a LoadingDialog and an HttpClient for the context up front; the client sends the
         * three submit requests.
         */
        public Builder(Context context) {
            this.context = context;
            userSession = new LoadingDialog(this.context);
            requestHelper = new HttpClient(this.context);
        }

        public InviteFeedbackDialog build() {
            final InviteFeedbackDialog dialog = new InviteFeedbackDialog(context);

            dialog.binding.messageText.setText(message);
            dialog.binding.confirmButton.setText(title);
            // Each button forwards to its listener with this dialog and the clicked view's id as
            // the which argument. A null listener makes the click do nothing, and nothing here
            // dismisses the dialog.
            dialog.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, v.getId());
                    }
                }
            });
            dialog.binding.cancelButton.setText(negativeText);
            dialog.binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, v.getId());
                    }
                }
            });

            // The initial background follows the content mode of the JSON saved under
            // "read_config"; show() later replaces it based on the current mode.
            Config config = Utils.jsonToObject(SPUtil.getInstant().get("read_config", ""), Config.class);
            if (config.getContentMode() == 1) {
                dialog.binding.contentLayout.setBackgroundResource(R.drawable.bg_day_dialog);
            } else {
                dialog.binding.contentLayout.setBackgroundResource(R.drawable.bg_night_dialog);
            }
            return dialog;
        }

        /**
         * Sends the current edition id, the user id (0 when logged out) and the given value as a
         * decimal string, e.g. 1 becomes "1". The reply is parsed as ApiResponse and no handler is
         * attached.
         */
        public void submitStoreEvaluate(int isEvaluate) {
            EvaluationRequest evaluationRequest = new EvaluationRequest();
            BibleDbHelper dbHelper = BibleDbHelper.getInstance();
            evaluationRequest.edition_id = dbHelper.getCurrentBibleEditionId();
            evaluationRequest.user_id = UserSession.getInstance().isLoggedIn() ? UserSession.getInstance().getUserId() : 0;
            evaluationRequest.is_store_evaluate = isEvaluate + "";
            requestHelper.enqueueRequest(evaluationRequest, ApiResponse.class, null);
        }

        /**
         * Same request as submitStoreEvaluate, but the value goes into is_feedback.
         */
        public void submitFeedback(int isFeedBack) {
            EvaluationRequest evaluationRequest = new EvaluationRequest();
            BibleDbHelper dbHelper = BibleDbHelper.getInstance();
            evaluationRequest.edition_id = dbHelper.getCurrentBibleEditionId();
            evaluationRequest.user_id = UserSession.getInstance().isLoggedIn() ? UserSession.getInstance().getUserId() : 0;
            evaluationRequest.is_feedback = isFeedBack + "";
            requestHelper.enqueueRequest(evaluationRequest, ApiResponse.class, null);
        }

        /**
         * Same request again, with the value in is_like.
         */
        public void submitLike(int isLike) {
            EvaluationRequest evaluationRequest = new EvaluationRequest();
            BibleDbHelper dbHelper = BibleDbHelper.getInstance();
            evaluationRequest.edition_id = dbHelper.getCurrentBibleEditionId();
            evaluationRequest.user_id = UserSession.getInstance().isLoggedIn() ? UserSession.getInstance().getUserId() : 0;
            evaluationRequest.is_like = isLike + "";
            requestHelper.enqueueRequest(evaluationRequest, ApiResponse.class, null);
        }

        public Builder setNegativeButton(@StringRes int textId, final DialogInterface.OnClickListener listener) {
            // The text is read when this is called; build() uses whatever was set last, and the
            // builder is returned for chaining.
            this.negativeText = context.getText(textId).toString();
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId, final DialogInterface.OnClickListener listener) {
            this.title = context.getText(textId).toString();
            this.positiveListener = listener;
            return this;
        }
    }
}
