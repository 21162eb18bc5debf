/*
 * Opens the detail screen for an item tapped in the fragment's featured list. It looks up the item
 * at the tapped position and asks VoiceDaoManager asynchronously whether the item's type and
 * profile ids were unlocked by an ad. It then passes that flag, with the source "plan", to
 * VoiceFragment.openDetail.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.VoiceFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class VoiceItemClickListener2 implements BaseRecyclerviewAdapter.OnItemClickListener {
    public final VoiceFragment fragment;

    public VoiceItemClickListener2(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        final VoiceModel model = (VoiceModel) fragment.featuredAdapter.getItem(position);
        // A null item at that position means the tap is ignored.
        if (model == null) {
            return;
        }
        VoiceDaoManager.getInstance().isAdUnlocked(model.getSpeechTypeId(), model.getSpeechProfileId())
                .subscribe(new SimpleSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean value) {
                        // The lookup can finish after the fragment is detached, in which case the
                        // detail screen is not opened.
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        VoiceFragment.openDetail(fragment, model, "plan", value);
                    }
                });
    }
}
