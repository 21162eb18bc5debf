/*
 * Receives the asynchronous ad-unlock result for a locked playlist cover and hides its lock mark
 * when the item is unlocked or hasPayInfo() returns true, otherwise shows it.
 */
package app.ui;

import android.view.View;

import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import app.coroutines.CoroutineHelpersKt;

public class VoiceAdUnlockObserver extends SimpleSingleObserver<Boolean> {
    public final VoicePlaylistAdapter.VoicePlaylistHolder holder;

    public VoiceAdUnlockObserver(VoicePlaylistAdapter adapter, VoicePlaylistAdapter.VoicePlaylistHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Boolean unlocked) {
        holder.lockedView.setVisibility(unlocked || CoroutineHelpersKt.hasPayInfo() ? View.GONE : View.VISIBLE);
    }
}
