/*
 * Rewarded-ad callback for the award dialog's ad button. When the ad completes, the detail
 * activity claims the reward for the held point; dismissing the ad leaves it unclaimed.
 */
package app.team.listeners;

import com.dradaza.bible.entity.team.GroupPointBean;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;

import rewardedads.RewardedAdManager;

public class ReadTeamJoinCallback implements RewardedAdManager.AdCallback {
    public final AwardClickListener owner;
    public final GroupPointBean bean;

    public ReadTeamJoinCallback(AwardClickListener owner, GroupPointBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onAdCompleted() {
        ReadTeamDetailActivity act = owner.activity;
        act.claimReward(bean);
    }

    @Override
    public void onAdDismissed() {
        // No action
    }
}
