/*
 * Item click handler for the book list. It takes the tapped model from the livro adapter and
 * asynchronously checks whether it is ad-unlocked. If the fragment still has an activity, it opens
 * the model's detail screen as type livro with that unlock state.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.VoiceFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

// 书籍列表点击监听器
public class VoiceLivroItemClickListener implements BaseRecyclerviewAdapter.OnItemClickListener {

    public final VoiceFragment fragment;

    public VoiceLivroItemClickListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        VoiceModel model = fragment.livroAdapter.getItem(position);
        // Taps on positions with no item do nothing.
        if (null == model) {
            return;
        }
        VoiceDaoManager.getInstance().isAdUnlocked(model.getSpeechTypeId(), model.getSpeechProfileId())
                .subscribe(new SimpleSingleObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        Boolean isUnlocked = (Boolean) o;
                        // The lookup completes later, so a fragment that detached in the meantime
                        // gets no navigation.
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        // 跳转到详情界面
                        VoiceFragment.openDetail(fragment, model, "livro", isUnlocked);
                    }
                });
    }
}
