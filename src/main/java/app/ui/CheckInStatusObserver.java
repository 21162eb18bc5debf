/*
 * Receives an unlock result and shows or hides the lock icon of a voice passage row. The icon is
 * hidden when the item is unlocked or CoroutineHelpersKt.hasPayInfo() returns true, and shown
 * otherwise.
 */
package app.ui;

import android.view.View;

import app.coroutines.CoroutineHelpersKt;

import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class CheckInStatusObserver extends SimpleSingleObserver {

    public final VoicePassagesAdapter.VoicePassageViewHolder holder;

    public CheckInStatusObserver(VoicePassagesAdapter adapter, VoicePassagesAdapter.VoicePassageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a non-null Boolean; null would throw NullPointerException on unboxing
        // below.
        Boolean unlocked = (Boolean) o;
        holder.lockedIcon.setVisibility(unlocked || CoroutineHelpersKt.hasPayInfo() ? View.GONE : View.VISIBLE);
    }
}
