/*
 * Toggles one survey answer and redraws its row, then enables the survey dialog's confirm button
 * only while at least one answer is selected, switching its background to match.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import app.share.SurveyDismissListener;
import bible.offline.lite.kjvbible.R;

public class SurveyItemClickListener implements View.OnClickListener {
    public final SurveyAdapter.SurveyItem item;
    public final SurveyAdapter adapter;
    public final int position;

    public SurveyItemClickListener(SurveyAdapter adapter, SurveyAdapter.SurveyItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        item.selected = !item.selected;
        adapter.notifyItemChanged(position);
        SurveyAdapter.SurveyCallback callback = adapter.listener;
        if (callback != null) {
            // The adapter's callback has to be a SurveyDismissListener; the check reads the
            // selection from that listener's own survey adapter, so it reflects the toggle above
            // only when that is the same adapter.
            SurveyDismissListener listener = (SurveyDismissListener) callback;
            if (TextUtils.isEmpty(listener.survey.getSelectedValues())) {
                listener.dialog.binding.confirmButton.setEnabled(false);
                listener.dialog.binding.confirmButton.setBackgroundResource(R.drawable.img_survey_button);
            } else {
                listener.dialog.binding.confirmButton.setEnabled(true);
                listener.dialog.binding.confirmButton.setBackgroundResource(R.drawable.img_survey_button_select);
            }
        }
    }
}
