/*
 * Item click handler for the album list. It takes the tapped model from the fragment's playlist
 * adapter and asynchronously asks VoiceDaoManager whether that type and profile are ad-unlocked.
 * The answer goes to VoiceFragment.handleModelClick.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.VoiceFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

// 专辑列表点击事件监听
public class VoiceAlbumItemClickListener implements BaseRecyclerviewAdapter.OnItemClickListener {

    public final VoiceFragment fragment;

    public VoiceAlbumItemClickListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        VoiceModel model = fragment.playlistAdapter.getItem(position);
        // A position with no item is ignored and no lookup starts.
        if (null == model) {
            return;
        }
        VoiceDaoManager.getInstance().isAdUnlocked(model.getSpeechTypeId(), model.getSpeechProfileId())
                .subscribe(new SimpleSingleObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        Boolean isUnlocked = (Boolean) o;
                        // The lookup finishes later; if the fragment has lost its activity by
                        // then, the result is dropped.
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        VoiceFragment.handleModelClick(fragment, model, isUnlocked);
                    }
                });
    }
}
