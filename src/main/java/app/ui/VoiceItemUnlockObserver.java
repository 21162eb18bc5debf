/*
 * Sets the lock and play marks of a home card once the asynchronous ad-unlock check for a locked
 * item returns.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.coroutines.CoroutineHelpersKt;

public class VoiceItemUnlockObserver extends SimpleSingleObserver<Boolean> {
    public final VoiceModel model;
    public final VoiceHomeAdapter.VoiceHomeHolder holder;

    public VoiceItemUnlockObserver(VoiceHomeAdapter adapter, VoiceHomeAdapter.VoiceHomeHolder holder, VoiceModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onSuccess(Boolean unlocked) {
        // Unlocked hides the lock mark and shows play only when there is a speech URL; still
        // locked shows the lock and hides play.
        holder.lockedView.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        if (unlocked) {
            holder.playIcon.setVisibility(TextUtils.isEmpty(model.getSpeechUrl()) ? View.GONE : View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }
        // hasPayInfo() overrides the result, so the card always looks unlocked when it returns
        // true.
        if (CoroutineHelpersKt.hasPayInfo()) {
            holder.lockedView.setVisibility(View.GONE);
            holder.playIcon.setVisibility(TextUtils.isEmpty(model.getSpeechUrl()) ? View.GONE : View.VISIBLE);
        }
    }
}
