package com.dradaza.bible.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import bible.offline.lite.kjvbible.R;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.entity.team.CreateGroupBean;
import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.utils.Utils;

import app.databinding.QuizHeaderBaseBinding;
import app.voice.listeners.DeferredUiTask;
import groupapi.CreateStudyGroupRequest;
import groupapi.InviteTeamQueryRequest;
import groupapi.MaxRewardRequest;
import groupapi.RegisterDeeplinkRequest;
import groupapi.UserGroupQueryRequest;
import app.team.listeners.DialogDismissListener;
import app.team.listeners.DismissDialogClickListener;
import app.team.listeners.InviteJoinAction;
import app.team.listeners.InviteJoinTeamTask;
import app.team.listeners.TeamCountUpdateTask;
import app.team.listeners.TeamInfoCallback;
import app.net.ApiResponse;
import app.net.HttpClient;
import app.net.ResponseHandler;
import app.analytics.ServiceHolder;
import app.share.ShareDialog;
import app.bible.support.DeepLinkHelper;
import app.bible.support.UserSession;
import peltarix.TaskRunnable;
import teamdata.GroupInfoResult;

import java.util.ArrayList;

/**
 * Invite screen: loads the user's team and member covers, then creates a team on demand and shares
 * an invite short link.
 */
public class InviteJoinTeamActivity extends BaseReadTeamActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;

    public boolean loadedAfterLogin = false;
    public boolean loggedIn = true;

    public ShareDialog shareDialog;

    public QuizHeaderBaseBinding binding;

    public int teamId;

    /**
     * Shows failure message and closes the activity.
     */
    public static void showFailureAndFinish(InviteJoinTeamActivity activity) {
        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        ToastUtil.showMessage(activity.currentActivity, R.string.failed);
        activity.showContent();
        activity.finish();
    }

    /**
     * Creates the content view for this activity.
     */
    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_invite_join_team_layout, null, false);
        return binding.getRoot();
    }

    /**
     * Shows the title bar for this activity.
     */
    @Override
    public boolean showTitleBar() {
        return true;
    }

    /**
     * Determines if the title bar is overlaid on the content.
     */
    @Override
    public boolean isTitleOverlay() {
        return true;
    }

    /**
     * Sets up the title bar for the activity.
     */
    @Override
    public void setupTitleBar() {
        super.setupTitleBar();
    }

    /**
     * Runs blocking requests, so every UI change is posted to the main thread. Returns true only
     * when the user has a group and its info status is 1.
     */
    @WorkerThread
    public final boolean queryGroupStatus() {
        UserGroupQueryRequest groupIdRequest = new UserGroupQueryRequest();
        groupIdRequest.user_id = UserSession.getInstance().getUserId();

        ApiResponse<GroupIdBean> groupIdBeanApiResponse = apiClient.requestSync(groupIdRequest, new TypeToken<ApiResponse<GroupIdBean>>() {
        }.getType());
        // A missing response or data posts index 1, the same index the group-info failure branch
        // uses.
        if (groupIdBeanApiResponse == null || groupIdBeanApiResponse.getData() == null) {
            TaskService.getInstance().runInMainThread(new InviteJoinTeamTask(this, DEFAULT_INDEX + 1));
            return false;
        } else {
            // A group id of zero or less means no group and takes the index 2 branch.
            if (groupIdBeanApiResponse.getData().getGroupId() > 0) {
                InviteTeamQueryRequest queryRequest = new InviteTeamQueryRequest();
                queryRequest.group_id = groupIdBeanApiResponse.getData().getGroupId();
                GroupInfoResult baseRawMessageListResult = (GroupInfoResult) apiClient.requestSync(queryRequest, new TypeToken<GroupInfoResult>() {
                }.getType());
                if (baseRawMessageListResult == null || baseRawMessageListResult.getData() == null) {
                    TaskService.getInstance().runInMainThread(new InviteJoinAction(this, DEFAULT_INDEX + 1));
                    return false;
                } else {
                    // Posted with index 0 before the status check, so the count updates whether or
                    // not status is 1. Any status other than 1 posts a second update with index 1.
                    TaskService.getInstance().runInMainThread(new TeamCountUpdateTask(this, baseRawMessageListResult, DEFAULT_INDEX));
                    if (baseRawMessageListResult.getStatus() == 1) {
                        TaskService.getInstance().runInMainThread(
                                new DeferredUiTask(this, groupIdBeanApiResponse));
                        return true;
                    } else {
                        TaskService.getInstance().runInMainThread(new TeamCountUpdateTask(this, baseRawMessageListResult, DEFAULT_INDEX + 1));
                        return false;
                    }
                }
            } else {
                TaskService.getInstance().runInMainThread(new InviteJoinTeamTask(this, DEFAULT_INDEX + 2));
                return false;
            }
        }
    }

    /**
     * Handles click events for the UI elements.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invite_btn) {
            // Opens registration without loading the team. onResume does the load once the user
            // comes back logged in.
            if (!UserSession.getInstance().isLoggedIn()) {
                Intent intent = new Intent(currentActivity, RegisterGuiActivity.class);
                startActivity(intent);

                ServiceHolder createServiceHolder = ServiceHolder.createServiceHolder();
                RegisterDeeplinkRequest deeplinkRequest = new RegisterDeeplinkRequest();
                deeplinkRequest.channel_code = 0;
                ((HttpClient) createServiceHolder.payload).enqueueRequest(deeplinkRequest, ApiResponse.class, null);
                return;
            }
            // With no team yet, one is created first. The invite is shown only after the new id is
            // stored.
            if (teamId <= 0) {
                CreateStudyGroupRequest rawGetCreateGroupRequest = new CreateStudyGroupRequest();
                rawGetCreateGroupRequest.user_id = UserSession.getInstance().getUserId();
                apiClient.requestAsync(rawGetCreateGroupRequest, new ResponseHandler<ApiResponse<CreateGroupBean>>() {
                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(ApiResponse<CreateGroupBean> response) {
                        loadingDialog.dismiss();
                        teamId = response.getData().getId();
                        showInviteDialog();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        loadingDialog.dismiss();
                        ToastUtil.showMessage(currentActivity, R.string.service_busy_error);
                    }
                });
            } else {
                showInviteDialog();
            }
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

        binding.joinButton.setOnClickListener(this);

        // Captured once here. onResume compares against it to spot a login that happened while
        // this screen was in the background.
        loggedIn = UserSession.getInstance().isLoggedIn();
        if (loggedIn) {
            showLoading();
            TaskService.getInstance().doBackTask(new InviteJoinTeamTask(this, DEFAULT_INDEX));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loadedAfterLogin flag makes the post-login load run only once, however often the
        // screen resumes.
        if (!loadedAfterLogin && !loggedIn && UserSession.getInstance().isLoggedIn()) {
            loadedAfterLogin = true;
            showLoading();
            TaskService.getInstance().doBackTask(new InviteJoinAction(this, DEFAULT_INDEX));
        }
    }

    public final void showInviteDialog() {
        // Without a team id, no link can be built, so nothing is shown.
        if (teamId <= 0) {
            return;
        }
        loadingDialog.show();
        // 将对话框设置为不可取消
        loadingDialog.setCancelable(false);
        DeepLinkHelper deepLinkHelper = new DeepLinkHelper(this);
        deepLinkHelper.buildShortLink(deepLinkHelper.buildGroupLink(teamId),
                new DeepLinkHelper.ShortLinkCallback() {
                    @Override
                    public void onLinkReady(String shortLink) {
                        // The link arrives asynchronously. If the activity is finishing, the
                        // callback is dropped so no dialog is attached to a dying activity.
                        if (isFinishing()) {
                            return;
                        }
                        loadingDialog.dismiss();
                        int bTestType = SPUtil.getInstant().get("team_read_a_b_test_invite_descr", -1).intValue();
                        // -1 means no variant is stored yet. About half of users get 1 and the
                        // rest get 0. The choice is saved, so later invites use the same text.
                        if (bTestType == -1) {
                            bTestType = Utils.getProbability() <= 0.5F ? 1 : 0;
                            SPUtil.getInstant().save("team_read_a_b_test_invite_descr", bTestType);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", "" + UserSession.getInstance().getUserId());
                        bundle.putString("ab_test_desc", "" + bTestType);
                        String format;
                        // Variant 0 fills in the user name and the link. Variant 1 fills in only
                        // the link.
                        if (bTestType == 0) {
                            format = String.format(getString(R.string.invite_team_dialog_content_a), UserSession.getInstance().getUserName(), shortLink);
                        } else {
                            format = String.format(getString(R.string.invite_team_dialog_content_b), shortLink);
                        }
                        CommonTitleMessageDialog commonTitleMessageDialog = new CommonTitleMessageDialog();
                        commonTitleMessageDialog.title = getString(R.string.invite_team_dialog_title);
                        commonTitleMessageDialog.message = format;
                        commonTitleMessageDialog.showSecondButton = false;
                        DismissDialogClickListener dismissClickListener = new DismissDialogClickListener(InviteJoinTeamActivity.this, commonTitleMessageDialog);
                        commonTitleMessageDialog.firstButtonResId = R.string.cancel_button;
                        commonTitleMessageDialog.firstButtonListener = dismissClickListener;
                        commonTitleMessageDialog.showCommonTitleMessageDialog(getSupportFragmentManager());
                        // The share dialog is built here with the same text and link as the
                        // message dialog. Dismissing it passes the message dialog to
                        // DialogDismissListener.
                        shareDialog = new ShareDialog(activityResultDelegate, InviteJoinTeamActivity.this, R.style.dialog_fullscreen);
                        ShareContentBean shareContentBean = new ShareContentBean();
                        shareContentBean.setContent(format);
                        shareContentBean.setShareUrl(shortLink);
                        shareDialog.shareContentBean = shareContentBean;
                        shareDialog.setOnDismissListener(new DialogDismissListener(InviteJoinTeamActivity.this, commonTitleMessageDialog));
                        // Posted with a 1 ms delay, so it runs after the current callback has
                        // finished showing the dialog.
                        TaskService.getInstance().runInMainThreadDelay(new InviteJoinTeamTask(InviteJoinTeamActivity.this, DEFAULT_INDEX + 3), 1L);
                        TaskService.getInstance().doBackTask(new TaskRunnable(bTestType, shortLink));
                    }

                    @Override
                    public void onLinkFailed() {
                        if (isFinishing()) {
                            return;
                        }
                        loadingDialog.dismiss();
                    }
                });
    }

    public final void updateMemberCovers(ArrayList<GroupIdBean> arrayList) {
        // Results are ignored if the screen is below STARTED, so teamId and the covers stay
        // unchanged.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        // The first entry supplies the team id. An empty list keeps the current teamId but still
        // shows the content.
        if (arrayList.size() > 0) {
            teamId = arrayList.get(0).getGroupId();
        }
        // At most three covers are filled, and entries after the third are ignored.
        if (arrayList.size() > 0) {
            binding.includedHeader.avatar1.updateUserCover(arrayList.get(0).getUserName(), arrayList.get(0).getImages());
        }
        if (arrayList.size() > 1) {
            binding.includedHeader.avatar2.updateUserCover(arrayList.get(1).getUserName(), arrayList.get(1).getImages());
        }
        if (arrayList.size() > 2) {
            binding.includedHeader.avatar3.updateUserCover(arrayList.get(2).getUserName(), arrayList.get(2).getImages());
        }
        showContent();
        // The max-reward query is sent only when a team is known.
        if (teamId > 0) {
            MaxRewardRequest rawMaxRewardRequest = new MaxRewardRequest();
            rawMaxRewardRequest.user_id = UserSession.getInstance().getUserId();
            apiClient.requestAsync(rawMaxRewardRequest, new TeamInfoCallback(this));
        }
    }
}
