/*
 * Writes a mood either through a BookNoteDbManager helper, as the body of an RxJava Single, or
 * into today's entry of a check-in map, as a mapping function. Each method casts source to the
 * type its role needs, so only the role that matches the constructor used can run.
 */
package com.dradaza.bible.dao.note;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.utils.SPUtil;

import io.reactivex.functions.Function;

import java.util.LinkedHashMap;

import checkin.CheckInRepository;

import util.JsonUtil;

public final class CheckInMoodSaver implements SingleOnSubscribe, Function {
    public final Object source;
    public final int mood;

    public CheckInMoodSaver(BookNoteDbManager source, int mood) {
        this.source = source;
        this.mood = mood;
    }

    public CheckInMoodSaver(CheckInRepository source, int mood) {
        this.source = source;
        this.mood = mood;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Needs the BookNoteDbManager constructor; the emitter is passed on unchanged.
        BookNoteDbManager.runSetNativeDbDataUseridToLoginUserId((BookNoteDbManager) source, mood, emitter);
    }

    @Override
    public Object apply(Object obj) {
        // Stores today's mood in the local check-in map and persists the whole map.
        CheckInRepository repository = (CheckInRepository) source;
        int mood = this.mood;
        LinkedHashMap<String, UserCheckInBean> localMap = (LinkedHashMap<String, UserCheckInBean>) obj;

        // Entries are keyed by the repository's formatted date, so repeated saves on one day
        // update the same entry.
        String date = repository.formatDate(System.currentTimeMillis());

        // An existing entry keeps its time and only gets update_time; a new one gets time.
        if (localMap.containsKey(date)) {
            localMap.get(date).mood = mood;
            localMap.get(date).update_time = System.currentTimeMillis();
        } else {
            UserCheckInBean bean = new UserCheckInBean();
            bean.mood = mood;
            bean.time = System.currentTimeMillis();

            localMap.put(date, bean);
        }

        SPUtil.getInstant().save("check_in_data_local_save", JsonUtil.toJson(localMap));

        return localMap.get(date);
    }
}
