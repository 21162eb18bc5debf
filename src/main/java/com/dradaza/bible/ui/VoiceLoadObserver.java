package com.dradaza.bible.ui;

import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import errors.ErrorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Builds the play list from the loaded voices, keeping only playable ones.
 */
public class VoiceLoadObserver extends SimpleSingleObserver {

    public VoiceLoadObserver(MainActivity activity) {

    }

    @Override
    public void onSuccess(Object o) {
        VoiceDaoModel[] models = (VoiceDaoModel[]) ((List) o).toArray(new VoiceDaoModel[0]);
        Objects.requireNonNull(models, "items is null");
        c5.b_2 source;
        // Each item count, zero, one or many, gets its own source.
        if (models.length == 0) {
            source = l5.b_2.a;
        } else if (models.length == 1) {
            VoiceDaoModel model = models[0];
            Objects.requireNonNull(model, "item is null");
            source = new l5.e_2<>(model);
        } else {
            source = new l5.d_2<>(models);
        }
        // Keep the playable voices, filtered off the main thread and collected into one list on it
        VoiceUnlockFilter filter = new VoiceUnlockFilter(this);
        l5.c_2 filtered = new l5.c_2<>(source, filter);
        c5.d_2 ioScheduler = r5.a_2.a;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        c5.b_2 subscribedOn = new l5.h_2<>(filtered, ioScheduler);
        c5.d_2 mainScheduler = d5.a_2.a;
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        int bufferSize = c5.a_2.a;
        i5.b_2.a(bufferSize, "bufferSize");
        // The collecting list starts with room for 16 voices; more are still accepted.
        i5.b_2.a(16, "capacityHint");
        VoicePlaylistSubscriber subscriber = new VoicePlaylistSubscriber(this);
        try {
            ArrayList list;
            try {
                list = new ArrayList<>(16);
            } catch (Throwable e) {
                // Only errors that throwIfFatal rethrows escape; otherwise the method returns and
                // no play list is built.
                ErrorHelper.throwIfFatal(e);
                return;
            }
            l5.i_2 listObserver = new l5.i_2<>(subscriber, list);
            try {
                if (mainScheduler instanceof o5.k_2) {
                    subscribedOn.a(listObserver);
                    return;
                }
                c5.d_2.b_2 worker = mainScheduler.a();
                subscribedOn.a(new l5.f_2<>(listObserver, worker, false, bufferSize));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                ErrorHelper.throwIfFatal(e);
                q5.a_2.b(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Errors from building the chain are rewrapped the same way, as a NullPointerException
            // carrying the cause.
            ErrorHelper.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
