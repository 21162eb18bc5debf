/*
 * Receives the filtered voice list, appends it to the global PlayingList and restores the saved
 * play position. Subscription and errors are ignored.
 */
package com.dradaza.bible.ui;

import app.playlist.PlayingList;

import com.dradaza.bible.utils.SPUtil;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class VoicePlaylistSubscriber implements SingleObserver {

    public VoicePlaylistSubscriber(VoiceLoadObserver observer) {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(Object o) {
        List data = (List) o;
        if (data.size() > 0) {
            PlayingList.getInstance().playList.addAll(data);
            int index = SPUtil.getInstant().get("last_position_play_voice", 0);
            // A saved index outside the list, such as 5 with three entries, resets to 0; an empty
            // result changes nothing.
            if (index < 0 || index >= PlayingList.getInstance().playList.size()) {
                index = 0;
            }
            PlayingList.getInstance().currentIndex = index;
        }
    }
}
