/*
 * Handles a tap on a voice passage row at a fixed position. It looks up that position's VoiceModel
 * through the listener's activity adapter, then asks VoiceDaoManager whether the item's speech
 * type and profile are unlocked by an ad. It hands that result to a PositionVoiceObserver holding
 * the callback, item and position. With no listener set, the tap does nothing.
 */
package app.ui;

import android.view.View;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.PassagesListActivity;
import com.dradaza.bible.ui.voice.PositionVoiceObserver;

public class VoiceUnlockClickListener implements View.OnClickListener {
    public final int position;
    public final VoicePassagesAdapter owner;

    public VoiceUnlockClickListener(VoicePassagesAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        VoicePassagesAdapter.VoicePassageListener listener = this.owner.listener;
        if (listener != null) {
            int p = this.position;
            // The adapter's listener must be a PassagesListActivity.PassagesListCallback. Any
            // other type throws ClassCastException.
            PassagesListActivity.PassagesListCallback callback = (PassagesListActivity.PassagesListCallback) listener;
            VoiceModel item = (VoiceModel) callback.activity.adapter.getItem(p);
            VoiceDaoManager voiceDaoManager = VoiceDaoManager.getInstance();
            int categoryId = item.getSpeechTypeId();
            voiceDaoManager.isAdUnlocked(categoryId, item.getSpeechProfileId()).subscribe(new PositionVoiceObserver(callback, item, p));
        }
    }
}
