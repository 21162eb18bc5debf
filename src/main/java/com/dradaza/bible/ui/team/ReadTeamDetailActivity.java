/*
 * Shows a reading team's reward progress for the group id taken from the "groupid" extra. onCreate
 * starts a rewarded ad, wires award clicks and requests both the point progress and the group
 * tasks; onResume repeats both requests when needsRefresh is set. claimReward sends the point and
 * reward type. On success it shows the big-reward share dialog for type 4 or a simple award dialog
 * for any other type, then reloads the progress. A result with request code 4097 claims
 * pendingPointBean when it is set.
 */
package com.dradaza.bible.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.team.GroupPointBean;
import com.dradaza.bible.ui.dialog.ReadTeamShareDialog;
import com.dradaza.bible.utils.ToastUtil;

import app.databinding.ReadTeamAwardBinding;
import groupapi.GroupPointQueryRequest;
import groupapi.GroupPointUpdateRequest;
import groupapi.GroupTaskRequest;
import app.team.listeners.AwardClickListener;
import app.team.listeners.GroupRewardsCallback;
import app.team.listeners.ShareDialogDismissListener;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import rewardedads.RewardedAdManager;
import app.bible.support.UserSession;
import teamdata.GroupPointsResult;
import teamdata.PlanDuration;

import java.util.ArrayList;

public class ReadTeamDetailActivity extends BaseReadTeamActivity {
    /**
     * Used when the intent has no "groupid" extra, which leaves groupId at 0 for every request.
     */
    public static final int DEFAULT_CODE = 0;

    public int groupId;
    public RewardedAdManager mediaHelper;
    /**
     * When true, the next onResume clears it and reloads progress and tasks once.
     */
    public boolean needsRefresh = false;

    public int pendingRewardType;

    /**
     * Checked in onActivityResult; it is claimed when it is non-null and the request code is 4097.
     */
    public GroupPointBean pendingPointBean;

    public ReadTeamAwardBinding binding;

    /**
     * Creates the content view for this activity by inflating the layout.
     */
    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_read_team_detail_layout, null, false);
        return binding.getRoot();
    }

    /**
     * Sets up the title bar for the activity.
     */
    @Override
    public void setupTitleBar() {
        super.setupTitleBar();
        setTitle(getString(R.string.read_team_title));
    }

    /**
     * Gets the name of the award based on the reward type.
     */
    public final String getAwardName(int rewardType) {
        // Types outside 1 to 4 return an empty string, so the claim dialog's title is formatted
        // with an empty name.
        String awardName = "";
        if (rewardType == 1) {
            awardName = getString(R.string.award_name_1);
        } else if (rewardType == 2) {
            awardName = getString(R.string.award_name_2);
        } else if (rewardType == 3) {
            awardName = getString(R.string.award_name_3);
        } else if (rewardType == 4) {
            awardName = getString(R.string.award_name_4);
        }
        return awardName;
    }

    /**
     * Load points from server
     */
    public final void loadProgress() {
        GroupPointQueryRequest rawGetGroupPointQueryRequest = new GroupPointQueryRequest();
        rawGetGroupPointQueryRequest.group_id = groupId;
        rawGetGroupPointQueryRequest.user_id = UserSession.getInstance().getUserId();
        apiClient.requestAsync(rawGetGroupPointQueryRequest, new ResponseHandler() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(ApiResponse apiResponse) {
                GroupPointsResult response = (GroupPointsResult) apiResponse;
                // Null or empty data leaves the layout untouched; onFinish still dismisses
                // loading.
                if (response.getData() == null || response.getData().size() == 0) {
                    return;
                }
                ArrayList<GroupPointBean> arrayList = (ArrayList) response.getData();
                binding.awardLayout.updateProgressLayout(arrayList);
                // The remaining amount is the last entry's point minus the total score. Example:
                // last point 500 and total 320 pass 180.
                GroupPointBean groupPointBean = arrayList.get(arrayList.size() - 1);
                binding.awardLayout.updateTotalPointLayout(response.getTotalScore(), groupPointBean.getPoint() - response.getTotalScore(), response.getEndTime());
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Handle results returned from activities thats launched
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super forwards the result to the callback manager first; the claim follows only for code
        // 4097 with a pending bean.
        if (requestCode == 4097 && pendingPointBean != null) {
            claimReward(pendingPointBean);
        }
    }

    /**
     * Handles the activity's creation lifecycle event.
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state, or null if none.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaHelper = new RewardedAdManager(this, "YOUR_READ_TEAM_AWARD_AD_UNIT_ID");
        mediaHelper.loadAd();
        groupId = getIntent().getIntExtra("groupid", DEFAULT_CODE);
        binding.awardLayout.setOnAwardClickListener(new AwardClickListener(this));
        loadProgress();
        GroupTaskRequest rawGetGroupTaskRequest = new GroupTaskRequest();
        rawGetGroupTaskRequest.group_id = groupId;
        // Progress and tasks are requested independently; GroupRewardsCallback handles the task
        // result.
        apiClient.requestAsync(rawGetGroupTaskRequest, new GroupRewardsCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad reference is cleared after the base teardown.
        mediaHelper.rewardedAd = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            loadProgress();
            GroupTaskRequest rawGetGroupTaskRequest = new GroupTaskRequest();
            rawGetGroupTaskRequest.group_id = groupId;
            apiClient.requestAsync(rawGetGroupTaskRequest, new GroupRewardsCallback(this));
        }
    }

    public final void claimReward(GroupPointBean groupPointBean) {
        GroupPointUpdateRequest pointUpdateRequest = new GroupPointUpdateRequest();
        pointUpdateRequest.group_id = groupId;
        pointUpdateRequest.user_id = UserSession.getInstance().getUserId();
        pointUpdateRequest.point = groupPointBean.getPoint();
        pointUpdateRequest.reward_type = groupPointBean.getRewardType();
        apiClient.requestAsync(pointUpdateRequest, new ResponseHandler<ApiResponse<PlanDuration>>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(ApiResponse<PlanDuration> response) {
                loadingDialog.dismiss();
                // A null response only hides loading: no dialog opens and progress is not
                // reloaded.
                if (response == null || response.getData() == null) {
                    return;
                }
                // Type 4 uses the shared big-reward dialog, whose texts depend on the returned
                // PlanDuration.
                if (groupPointBean.getRewardType() == 4) {
                    showRewardShareDialog(groupId, response.getData());
                } else {
                    ReadTeamShareDialog dialog = new ReadTeamShareDialog();
                    dialog.title = String.format(getString(R.string.receiver_reward_text), getAwardName(groupPointBean.getRewardType()));
                    dialog.showAction = false;
                    dialog.description = getAwardName(groupPointBean.getRewardType());
                    dialog.showSecondButton = false;
                    ShareDialogDismissListener dismissListener = new ShareDialogDismissListener(ReadTeamDetailActivity.this, dialog);
                    dialog.firstButtonResId = R.string.try_it;
                    dialog.firstButtonListener = dismissListener;
                    dialog.showDialog(getSupportFragmentManager());
                }
                // Progress is reloaded after either dialog so the totals reflect the claimed
                // reward.
                loadProgress();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                loadingDialog.dismiss();
                // On failure nothing is reloaded, so the shown progress stays as it was before the
                // claim.
                ToastUtil.showMessage(currentActivity, R.string.service_busy_error);
            }
        });
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean isTitleOverlay() {
        // Unlike the invite screen, the title bar here sits above the content rather than over it.
        return false;
    }
}
