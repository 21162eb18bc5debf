/*
 * Handles a play tap on a passage row. Through the adapter's listener it reaches the passages
 * activity and takes the `VoiceModel` at the stored position from that activity's adapter. It then
 * checks asynchronously whether the passage is ad-unlocked and passes the answer to
 * `PlayVoiceObserver` with the model. With no listener, the tap does nothing.
 */
package app.ui;

import android.view.View;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.PassagesListActivity;
import com.dradaza.bible.ui.voice.PassagesListActivity.PassagesListCallback;
import com.dradaza.bible.ui.voice.PlayVoiceObserver;

public class VoicePlayClickListener implements View.OnClickListener {
    public final int position;
    public final VoicePassagesAdapter adapter;

    public VoicePlayClickListener(VoicePassagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            final int index = position;
            PassagesListCallback callback = (PassagesListCallback) this.adapter.listener;
            final PassagesListActivity activity = callback.activity;
            // The item is read from the activity's adapter at the position captured at bind time,
            // not from this listener's own adapter reference.
            final VoiceModel mVoiceModel = (VoiceModel) activity.adapter.getItem(index);
            VoiceDaoManager.getInstance()
                    .isAdUnlocked(mVoiceModel.getSpeechTypeId(), mVoiceModel.getSpeechProfileId())
                    .subscribe(new PlayVoiceObserver(callback, mVoiceModel));
        }
    }
}
