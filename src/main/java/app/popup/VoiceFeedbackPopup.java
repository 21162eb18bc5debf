/*
 * Full-screen, focusable popup asking whether the voice playback was liked. Each answer dismisses
 * the popup, opens the voice feedback dialog and logs an analytics event. The two branches differ
 * only in the event name, which records yes or no.
 */
package app.popup;

import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import bible.offline.lite.kjvbible.R;

import app.analytics.EventTracker;
import app.share.VoiceFeedbackDialog;

import com.dradaza.bible.ui.base.BaseActivity;

public class VoiceFeedbackPopup extends PopupWindow implements View.OnClickListener {

    public BaseActivity activity;
    public View contentView;
    /**
     * Yes button; clicking it logs audio_question_answerYes.
     */
    public View likeButton;
    /**
     * No button; clicking it logs audio_question_answerNo.
     */
    public View unlikeButton;

    public VoiceFeedbackPopup(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        contentView = activity.getLayoutInflater().inflate(R.layout.popup_voice_feedback_layout, null, false);
        setContentView(contentView);
        likeButton = contentView.findViewById(R.id.like_btn);
        unlikeButton = contentView.findViewById(R.id.unlike_btn);
        likeButton.setOnClickListener(this);
        unlikeButton.setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background is set along with focusable true. Outside touches are turned off,
        // but at full-screen size every touch falls inside the popup anyway.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(false);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.like_btn) {
            // The popup is dismissed before the dialog opens, so only the dialog stays on screen.
            this.dismiss();
            new VoiceFeedbackDialog(activity).show();
            EventTracker.getInstance().logEvent("audio_question_answerYes");
        } else if (v.getId() == R.id.unlike_btn) {
            this.dismiss();
            new VoiceFeedbackDialog(activity).show();
            EventTracker.getInstance().logEvent("audio_question_answerNo");
        }

    }
}
