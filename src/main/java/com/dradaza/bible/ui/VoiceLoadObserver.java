/*
 * Turns the loaded voice list into entries of the shared playing list. The list becomes an array
 * and then an Observable. VoiceUnlockFilter tests each voice on the io scheduler, and the voices
 * that pass are gathered into one list on the main thread. VoicePlaylistSubscriber then appends
 * them.
 */
package com.dradaza.bible.ui;

import com.dradaza.bible.dao.voice.VoiceDaoModel;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class VoiceLoadObserver extends SimpleSingleObserver {

    public VoiceLoadObserver(MainActivity activity) {

    }

    @Override
    public void onSuccess(Object o) {
        VoiceDaoModel[] models = (VoiceDaoModel[]) ((List) o).toArray(new VoiceDaoModel[0]);
        Objects.requireNonNull(models, "items is null");
        Observable source;
        // Zero, one or many voices select empty, just or fromArray; all three emit the same items
        // downstream.
        if (models.length == 0) {
            source = Observable.empty();
        } else if (models.length == 1) {
            VoiceDaoModel model = models[0];
            Objects.requireNonNull(model, "item is null");
            source = Observable.just(model);
        } else {
            source = Observable.fromArray(models);
        }
        // Keep the playable voices, filtered off the main thread and collected into one list on it
        VoiceUnlockFilter filter = new VoiceUnlockFilter(this);
        Observable filtered = source.filter(filter);
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Observable subscribedOn = filtered.subscribeOn(ioScheduler);
        Scheduler mainScheduler = RxSchedulersHelper.MAIN_THREAD;
        // toList(16) only sizes the list up front; it does not cap how many voices are collected.
        subscribedOn.observeOn(mainScheduler).toList(16).subscribe(new VoicePlaylistSubscriber(this));
    }
}
