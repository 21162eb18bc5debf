/*
 * Builds the bible_voice_db Room database once and exposes play-list rows and ad-unlock rows
 * through Single values. Reads are lazy and touch the database only when the caller subscribes.
 * The four write methods subscribe to their own Single before returning, so each write starts at
 * call time. The ad-unlock checks treat a type and profile pair as unlocked when its stored
 * addtime is no more than 72 hours before now.
 */
package com.dradaza.bible.dao.voice;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;


import com.dradaza.bible.App;
import com.dradaza.bible.utils.RxUtils.RxSchedulersHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A lazily created singleton that owns the voice database. Each method wraps one DAO call in a
 * Single.create composed with io_main.
 */
public class VoiceDaoManager {

    private static VoiceDaoManager mVoiceDaoManager;

    private VoiceDatabase mVoiceDatabase;

    /**
     * Private, so instances come only from getInstance. migration1To2 is declared below, but as a
     * field initializer it runs before this body, so it is non-null when passed to addMigrations.
     */
    private VoiceDaoManager() {
        mVoiceDatabase = Room.databaseBuilder(App.c, VoiceDatabase.class, "bible_voice_db").addMigrations(migration1To2)
                .build();
    }

    /**
     * Creates the table added in schema version 2. The SQL has to match what Room expects for
     * VoiceAdUnlockedModel, including the NOT NULL INTEGER columns and the composite primary key,
     * or Room's schema check after migration fails when the database opens. IF NOT EXISTS lets it
     * run on a database that already has the table.
     */
    private Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            database.execSQL("CREATE TABLE IF NOT EXISTS `bible_voice_adunlocked` (`speech_type_id` INTEGER NOT NULL, `speech_profile_id` INTEGER NOT NULL, `addtime` INTEGER NOT NULL, PRIMARY KEY(`speech_type_id`, `speech_profile_id`))");
        }
    };

    /**
     * Synchronized on the class so that two threads making the first call cannot each build a
     * database.
     */
    public static synchronized VoiceDaoManager getInstance() {

        if (mVoiceDaoManager == null) {
            mVoiceDaoManager = new VoiceDaoManager();
        }
        return mVoiceDaoManager;
    }

    public VoiceDatabase getVoiceDatabase() {
        return mVoiceDatabase;
    }

    public Single<List<VoiceDaoModel>> getPlayingListData(){

        Single observable2 = Single.<List<VoiceDaoModel>>create(new SingleOnSubscribe<List<VoiceDaoModel>>() {
            @Override
            public void subscribe(SingleEmitter<List<VoiceDaoModel>> emitter2) {
                List<VoiceDaoModel> list = mVoiceDatabase.getVoiceDao().getAllVoicePlayList();
                // A null list is turned into an empty one because RxJava 2 does not accept null in
                // onSuccess.
                if(list == null){
                    list = new ArrayList<>();
                }
                emitter2.onSuccess(list);
            }
        }).compose(RxSchedulersHelper.io_main());

        return observable2;
    }


    public Single<Boolean> savePlayingListData(VoiceDaoModel daoModel){

        Single observable2 = Single.<Boolean>create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter2) {

                // A null model emits false without touching the database; otherwise true follows
                // the save.
                if(daoModel == null){
                    emitter2.onSuccess(false);
                    return;
                }

                mVoiceDatabase.getVoiceDao().saveVoiceData(daoModel);
                emitter2.onSuccess(true);

            }
        }).compose(RxSchedulersHelper.io_main());
        // This subscription runs the save immediately; a caller that also subscribes to the
        // returned Single triggers the save a second time.
        observable2.subscribe();

        return observable2;
    }

    public Single<Boolean> deleteVoiceData(VoiceDaoModel daoModel){
        Single observable2 = Single.<Boolean>create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter2) {

                mVoiceDatabase.getVoiceDao().delVoiceData(daoModel);
                emitter2.onSuccess(true);

            }
        }).compose(RxSchedulersHelper.io_main());
        observable2.subscribe();

        return observable2;

    }

    public Single<Boolean> saveAdUnlocked(VoiceAdUnlockedModel daoModel){

        Single observable2 = Single.<Boolean>create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter2) {

                mVoiceDatabase.getAdUnlockedData().saveAdUnlockedModel(daoModel);
                emitter2.onSuccess(true);

            }
        }).compose(RxSchedulersHelper.io_main());
        observable2.subscribe();

        return observable2;

    }

    public Single<Boolean> deleteAdUnlocked(VoiceAdUnlockedModel daoModel){
        Single observable2 = Single.<Boolean>create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter2) {

                mVoiceDatabase.getAdUnlockedData().deleteAdUnlockedModel(daoModel);
                emitter2.onSuccess(true);

            }
        }).compose(RxSchedulersHelper.io_main());
        observable2.subscribe();

        return observable2;

    }

    public Single<List<VoiceAdUnlockedModel>> getAllAdUnlockeds(){

        Single observable2 = Single.<List<VoiceAdUnlockedModel>>create(new SingleOnSubscribe<List<VoiceAdUnlockedModel>>() {
            @Override
            public void subscribe(SingleEmitter<List<VoiceAdUnlockedModel>> emitter2) {
                List<VoiceAdUnlockedModel> list = mVoiceDatabase.getAdUnlockedData().getAllAdUnlockeds();
                if(list == null){
                    list = new ArrayList<>();
                }
                emitter2.onSuccess(list);
            }
        }).compose(RxSchedulersHelper.io_main());

        return observable2;
    }

    public Single<Boolean> isAdUnlocked(int typeId, int profileId){

        Single observable2 = Single.<Boolean>create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter2) {

                long time = mVoiceDatabase.getAdUnlockedData().getAddTime(typeId, profileId);
                // 72 * 3600 * 1000 is 259,200,000 ms, or 72 hours, which fits in an int. An
                // addtime 10 hours ago gives 36,000,000 and emits true. A missing pair yields
                // addtime 0, so the difference is the whole current epoch time and the result is
                // false.
                emitter2.onSuccess( (System.currentTimeMillis() - time) <= 72 * 3600 * 1000);
            }
        }).compose(RxSchedulersHelper.io_main());

        return observable2;

    }

    /**
     * Same check as isAdUnlocked but run directly on the calling thread. The builder here does not
     * enable main-thread queries, so Room throws if this is called on the main thread.
     */
    public boolean isAdUnlockedSync(int typeId, int profileId){

        long time = mVoiceDatabase.getAdUnlockedData().getAddTime(typeId, profileId);
        return ((System.currentTimeMillis() - time) <= 72 * 3600 * 1000);

    }



}
