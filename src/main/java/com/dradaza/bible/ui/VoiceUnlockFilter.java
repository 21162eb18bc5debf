/*
 * Decides for each voice whether it may enter the playlist. A voice is dropped only when it is
 * locked, there is no pay info, and no ad unlock exists for its type and profile.
 */
package com.dradaza.bible.ui;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.dao.voice.VoiceDaoModel;

import app.coroutines.CoroutineHelpersKt;

import io.reactivex.functions.Predicate;

public class VoiceUnlockFilter implements Predicate {

    public VoiceUnlockFilter(VoiceLoadObserver observer) {

    }

    @Override
    public boolean test(Object o) {
        VoiceDaoModel voice = (VoiceDaoModel) o;
        VoiceDaoManager voiceDaoManager = VoiceDaoManager.getInstance();
        // The lookup blocks; VoiceLoadObserver applies this filter on the io scheduler.
        boolean isAdFree = voiceDaoManager.isAdUnlockedSync(voice.getSpeech_type_id(), voice.getSpeech_profile_id());
        boolean hasSubscription = CoroutineHelpersKt.hasPayInfo();
        boolean isLocked = voice.getIs_lock() == 1;

        if (!hasSubscription && isLocked && !isAdFree) {
            return false;
        }

        return true;
    }
}
