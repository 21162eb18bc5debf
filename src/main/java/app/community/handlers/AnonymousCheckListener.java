package app.community.handlers;

import android.widget.CompoundButton;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.community.CommunityInfoActivity;

import app.bible.support.UserSession;

/**
 * Switches the shown author name between the anonymous label when checked and the session user's
 * name when unchecked. Nothing else on the screen changes.
 */
public final class AnonymousCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CommunityInfoActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        CommunityInfoActivity activity = this.activity;
        if (isChecked) {
            activity.binding.authorNameText.setText(R.string.community_anonymous);
        } else {
            activity.binding.authorNameText.setText(UserSession.getInstance().getUserName());
        }
    }

    public AnonymousCheckListener(CommunityInfoActivity activity) {
        this.activity = activity;
    }
}
