/*
 * Item click handler for the passages list. It looks up the tapped model's ad-unlock state
 * asynchronously, then routes by speech type if the fragment still has an activity. Type 1 goes to
 * VoiceFragment.handleModelClick; any other type opens the detail screen with a type string
 * derived from its id.
 */
package app.voice.listeners;

import android.view.View;

import com.dradaza.bible.dao.voice.VoiceDaoManager;
import com.dradaza.bible.entity.voice.VoiceModel;
import com.dradaza.bible.ui.voice.VoiceFragment;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class VoiceItemClickListener implements BaseRecyclerviewAdapter.OnItemClickListener {

    public final VoiceFragment fragment;

    public VoiceItemClickListener(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        VoiceModel model = fragment.passagesAdapter.getItem(position);
        if (null == model) {
            return;
        }
        // Both branches run the same unlock lookup; they differ only in where the result is sent.
        if (model.getSpeechTypeId() == 1) {
            VoiceDaoManager.getInstance().isAdUnlocked(model.getSpeechTypeId(), model.getSpeechProfileId())
                    .subscribe(new SimpleSingleObserver() {
                        @Override
                        public void onSuccess(Object o) {
                            Boolean isUnlocked = (Boolean) o;
                            // Results arriving after the fragment has detached are dropped.
                            if (fragment.getActivity() == null) {
                                return;
                            }
                            VoiceFragment.handleModelClick(fragment, model, isUnlocked);
                        }
                    });
        } else {
            VoiceDaoManager.getInstance().isAdUnlocked(model.getSpeechTypeId(), model.getSpeechProfileId())
                    .subscribe(new SimpleSingleObserver() {
                        @Override
                        public void onSuccess(Object o) {
                            Boolean isUnlocked = (Boolean) o;
                            if (fragment.getActivity() == null) {
                                return;
                            }
                            // Maps 2 to playlist, 3 to livro and 4 to plan; any other id passes an
                            // empty string.
                            String type = "";
                            if (model.getSpeechTypeId() == 2) {
                                type = "playlist";
                            } else if (model.getSpeechTypeId() == 3) {
                                type = "livro";
                            } else if (model.getSpeechTypeId() == 4) {
                                type = "plan";
                            }
                            VoiceFragment.openDetail(fragment, model, type, isUnlocked);
                        }
                    });
        }
    }
}
