/*
 * Keeps one process-wide playlist of VoiceDaoModel entries, keyed by speech URL, and a
 * currentIndex that points at the playing entry, or is -1 when there is none. addToPlayList
 * appends entries with new URLs. toggleAtTop inserts an entry at the head, or moves it there, and
 * adjusts currentIndex so it keeps pointing at the same item. Each entry that is newly placed gets
 * its addtime set and is saved through VoiceDaoManager.
 */
package app.playlist;

import android.text.TextUtils;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.dao.voice.VoiceDaoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PlayingList
 * 播放列表
 */
public class  PlayingList {
    public static PlayingList instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public synchronized static PlayingList getInstance() {
        if (instance == null) {
            instance = new PlayingList();
        }
        return instance;
    }


    /**
     * Each single call is synchronized, but sequences such as a lookup followed by an add are not
     * atomic.
     */
    public List<VoiceDaoModel> playList = Collections.synchronizedList(new ArrayList<>());
    public int currentIndex = -1;

    public void addToPlayList(VoiceDaoModel model) {
        if (!TextUtils.isEmpty(model.getSpeech_url())) {
            int exIndex = indexOfSpeechUrl(model.getSpeech_url());
            // A URL already in the list is ignored, and an entry with an empty URL is never added.
            if(exIndex <0) {
                playList.add(model);
                model.setAddtime(System.currentTimeMillis());
                VoiceDaoManager.getInstance().savePlayingListData(model);
            }
        }
    }

    public void toggleAtTop(VoiceDaoModel model){
        if(model !=null && !TextUtils.isEmpty(model.getSpeech_url())) {
            int exIndex = indexOfSpeechUrl(model.getSpeech_url());
            if(exIndex <0) {
                playList.add(0,model);
                // Inserting at 0 shifts every entry right, so the increment keeps the same item
                // current; from -1 it becomes 0, which makes the inserted item current.
                currentIndex ++ ;
                model.setAddtime(System.currentTimeMillis());
                VoiceDaoManager.getInstance().savePlayingListData(model);
            }else{
                VoiceDaoModel toTopItem = playList.remove(exIndex);
                // With [A,B,C] and current 2 (C), moving B removes index 1 to give [A,C] with
                // current 1; the recursive call inserts B to give [B,A,C] with current 2, still C.
                // If the moved item was current, -1 becomes 0 after the insert, so it stays
                // current.
                if(exIndex < currentIndex) {
                    currentIndex -- ;
                }else if(exIndex == currentIndex) {
                    currentIndex = -1;
                }
                // The URL was just removed, so the recursive call always takes the insert branch;
                // it stamps addtime again and saves again.
                toggleAtTop(toTopItem);
            }
        }
    }
    public VoiceDaoModel getCurrent(){
        // Returns null when nothing is current or when the index is stale after the list has
        // shrunk.
        if(currentIndex>=0 && currentIndex < playList.size()){
            return playList.get(currentIndex);
        }else{
            return null;
        }
    }

    /**
     * Linear scan that returns the first entry whose URL matches exactly; entries that are null or
     * have an empty URL are skipped.
     */
    public int indexOfSpeechUrl(String url) {
        for (int i = 0; i < playList.size(); i++) {
            VoiceDaoModel model = playList.get(i);
            if (model != null && !TextUtils.isEmpty(model.getSpeech_url()) &&
                    model.getSpeech_url().equals(url)) {
                return i;
            }
        }
        return -1;
    }

}
