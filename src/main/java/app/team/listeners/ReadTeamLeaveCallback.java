/*
 * Rewarded-ad callback that claims the reward for the held point on the owner's detail activity
 * once the ad completes. It does nothing when the ad is dismissed.
 */
package app.team.listeners;

import com.dradaza.bible.entity.team.GroupPointBean;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;

import rewardedads.RewardedAdManager;

public class ReadTeamLeaveCallback implements RewardedAdManager.AdCallback {
    public final AwardClickListener owner;
    public final GroupPointBean bean;

    public ReadTeamLeaveCallback(AwardClickListener owner, GroupPointBean bean) {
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
