/*
 * Sends every tap in the home voice part to PagerDiscoverActivity with the extra "tag" set to 2.
 * The tapped view and position are ignored, so every item opens the same screen.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.dradaza.bible.ui.home.v4.HomeVoicePartFragment;
import com.dradaza.bible.ui.home.v4.PagerDiscoverActivity;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;

public class VoiceItemClickListener implements BaseRecyclerviewAdapter.OnItemClickListener {
    public final HomeVoicePartFragment fragment;

    public VoiceItemClickListener(HomeVoicePartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        Intent intent = new Intent(this.fragment.baseActivity, PagerDiscoverActivity.class);
        intent.putExtra("tag", 2);
        this.fragment.startActivity(intent);
    }
}
