/*
 * Base for the team-reading screens. It creates a Facebook CallbackManager in onCreate and
 * forwards every onActivityResult to it, so subclasses that hand activityResultDelegate to share
 * code get their results routed back. It also builds the reward dialog. That dialog's share button
 * turns a group deep link into a short link and passes it, with the dialog's description, to
 * InviteShareCallback.
 */
package com.dradaza.bible.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.CommonActivity;
import com.dradaza.bible.ui.dialog.ReadTeamShareDialog;

import com.facebook.CallbackManager;
import app.team.listeners.InviteShareCallback;
import app.bible.support.DeepLinkHelper;
import teamdata.PlanDuration;

public abstract class BaseReadTeamActivity extends CommonActivity {
    /**
     * Assigned in onCreate, so it is null until super.onCreate has run; onActivityResult
     * dereferences it without a check.
     */
    public CallbackManager activityResultDelegate;

    /**
     * Shows the big reward dialog; a value of "999" selects the max-reward texts.
     */
    public void showRewardShareDialog(int groupId, PlanDuration planDuration) {
        ReadTeamShareDialog dialog = new ReadTeamShareDialog();
        boolean isMaxReward = "999".equals(planDuration.getDays());
        // The same isMaxReward flag picks both the title and the description, so the two texts
        // always come from the same pair.
        String title = getString(isMaxReward ? R.string.big_reward_max_text : R.string.big_reward_random_text);
        String description = getString(isMaxReward ? R.string.team_vip_card_descr : R.string.award_name_30_audio);
        dialog.title = title;
        dialog.showAction = false;
        dialog.description = description;
        dialog.showSecondButton = false;
        View.OnClickListener shareClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeepLinkHelper deepLinkHelper = new DeepLinkHelper(BaseReadTeamActivity.this);
                String groupLink = deepLinkHelper.buildGroupLink(groupId);
                // The loading dialog is shown and made non-cancelable before the asynchronous
                // short-link build starts; it is not dismissed anywhere in this method.
                loadingDialog.show();
                loadingDialog.setCancelable(false);
                deepLinkHelper.buildShortLink(groupLink, new InviteShareCallback(BaseReadTeamActivity.this, description));
                // The reward dialog closes right away, without waiting for the short link to be
                // ready.
                dialog.dismiss();
            }
        };
        dialog.firstButtonResId = R.string.share_my_big_reward;
        dialog.firstButtonListener = shareClickListener;
        dialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super so the base handling happens first; every result, whatever its request
        // code, reaches the callback manager.
        this.activityResultDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so a subclass reading activityResultDelegate must do so
        // after calling super.onCreate.
        this.activityResultDelegate = CallbackManager.Factory.create();
    }
}
