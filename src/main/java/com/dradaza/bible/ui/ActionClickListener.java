/*
 * Acts as the confirm-button click handler for dialogs on eight different screens. Each
 * constructor stores a host object, the dialog that owns the button and a payload, and fixes kind
 * to the number from 0 to 7 that picks the branch in onClick. Every branch casts the three fields
 * back to the types its constructor took and dismisses the dialog. It then either starts a screen
 * or posts a reply request. The fields are final, so a listener stays bound to one action for its
 * whole life.
 */
package com.dradaza.bible.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.community.CommunityCommentDialog;
import com.dradaza.bible.ui.community.CommunityCommentSubmitCallback;
import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.ui.community.CommunityReplyActivity;
import com.dradaza.bible.ui.crossword.CrossWordDetailActivity;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.PlanFinishDialog;
import com.dradaza.bible.ui.dialog.TeamMemberDialog;
import com.dradaza.bible.ui.home.PagerHomeCardImageFragment;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;

import app.analytics.EventTracker;
import comment.StoryReplyRequest;
import app.community.handlers.ReplyPostCallback;
import app.community.handlers.ReplySuccessCallback;
import app.read.PlanFinishObserver;
import app.bible.support.UserSession;

import java.util.ArrayList;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch and is set only by the constructors: values 0 to 6 match their
     * cases, and 7 falls to default.
     */
    public final int kind;
    /**
     * Host that carries out the action; its real type depends on kind.
     */
    public final Object target;
    /**
     * Dialog holding the clicked button; every branch dismisses it before anything else.
     */
    public final Object dialog;
    /**
     * Data for the action: a group list, reply text, a crossword item, an activity class or a plan
     * part, depending on kind.
     */
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // Each typed constructor pairs one kind with matching field types, so these casts line up
        // as long as kind and fields are set together.
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                TeamMemberDialog dialogFragment = (TeamMemberDialog) dialog;
                ArrayList<GroupIdBean> groupIds = (ArrayList<GroupIdBean>) payload;
                Objects.requireNonNull(activity);
                dialogFragment.dismiss();
                // Exactly three groups opens the detail screen of the first one, passing its id as
                // the groupid extra. Any other count, including zero, opens the invite screen
                // instead.
                if (groupIds.size() == 3) {
                    Intent intent = new Intent(activity.currentActivity, ReadTeamDetailActivity.class);
                    intent.putExtra("groupid", groupIds.get(0).getGroupId());
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(new Intent(activity.currentActivity, InviteJoinTeamActivity.class));
                }
                break;
            }
            case 1: {
                CommunityCommentDialog commentDialog = (CommunityCommentDialog) target;
                CommonTitleMessageDialog messageDialog = (CommonTitleMessageDialog) dialog;
                String text = (String) payload;
                Objects.requireNonNull(commentDialog);
                messageDialog.dismiss();
                // A dialog no longer attached to an activity has no BaseActivity to show the
                // loading dialog on, so the reply is skipped entirely.
                if (commentDialog.getActivity() != null) {
                    ((BaseActivity) commentDialog.getActivity()).loadingDialog.show();
                    StoryReplyRequest request = new StoryReplyRequest();
                    request.story_id = commentDialog.storyId;
                    request.content = text;
                    request.user_id = UserSession.getInstance().getUserId();
                    String name = UserSession.getInstance().getUserName();
                    // When the session has no user name, the localized anonymous label is sent as
                    // the name.
                    request.user_name = TextUtils.isEmpty(name)
                            ? commentDialog.getString(R.string.community_anonymous)
                            : name;
                    // The result goes to a CommunityCommentSubmitCallback built around this
                    // dialog.
                    commentDialog.requestHelper.requestAsync(request, new CommunityCommentSubmitCallback(commentDialog));
                }
                break;
            }
            case 2: {
                CommunityInfoActivity activity = (CommunityInfoActivity) target;
                CommonTitleMessageDialog messageDialog = (CommonTitleMessageDialog) dialog;
                String text = (String) payload;
                Objects.requireNonNull(activity);
                messageDialog.dismiss();
                // Null text or text under five characters is dropped after the dialog closes, with
                // no loading dialog and no request. For example, "Amen" (4 characters) is not
                // sent, but "Amen!" (5 characters) is.
                if (!TextUtils.isEmpty(text) && text.length() >= 5) {
                    activity.loadingDialog.show();
                    StoryReplyRequest request = new StoryReplyRequest();
                    request.story_id = activity.storyId;
                    request.content = text;
                    request.user_id = UserSession.getInstance().getUserId();
                    // Here the author name is read from the text shown on screen, not from the
                    // session as in kind 1.
                    String name = activity.binding.authorNameText.getText().toString();
                    request.user_name = TextUtils.isEmpty(name)
                            ? activity.getString(R.string.community_anonymous)
                            : name;
                    activity.apiClient.requestAsync(request, new ReplySuccessCallback(activity));
                }
                break;
            }
            case 3: {
                CommunityReplyActivity activity = (CommunityReplyActivity) target;
                CommonTitleMessageDialog messageDialog = (CommonTitleMessageDialog) dialog;
                String text = (String) payload;
                Objects.requireNonNull(activity);
                messageDialog.dismiss();
                activity.loadingDialog.show();
                StoryReplyRequest request = new StoryReplyRequest();
                request.story_id = activity.storyId;
                request.content = text;
                request.user_id = UserSession.getInstance().getUserId();
                String name = activity.binding.tvInfoName.getText().toString();
                request.user_name = TextUtils.isEmpty(name)
                        ? activity.getString(R.string.community_anonymous)
                        : name;
                // The event fires only when the name sent differs from the anonymous label, so an
                // empty on-screen name is never logged.
                if (!activity.getString(R.string.community_anonymous).equals(request.user_name)) {
                    EventTracker.getInstance().logEvent("Community_reply_eplyname");
                }
                activity.apiClient.requestAsync(request, new ReplyPostCallback(activity));
                break;
            }
            case 4: {
                // Kind 4 hands the chosen crossword item to the detail screen under
                // extra_game_data.
                Context context = (CrossWordHomeActivity) target;
                CommonTitleMessageDialog messageDialog = (CommonTitleMessageDialog) dialog;
                CrossWordItemBean item = (CrossWordItemBean) payload;
                Objects.requireNonNull(context);
                messageDialog.dismiss();
                Intent intent = new Intent(context, CrossWordDetailActivity.class);
                intent.putExtra("extra_game_data", item);
                context.startActivity(intent);
                break;
            }
            case 5: {
                PagerHomeCardImageFragment fragment = (PagerHomeCardImageFragment) target;
                CommonTitleMessageDialog messageDialog = (CommonTitleMessageDialog) dialog;
                Class activityClass = (Class) payload;
                Objects.requireNonNull(fragment);
                messageDialog.dismiss();
                Intent intent = new Intent(fragment.baseActivity, activityClass);
                // The screen is started from the fragment's host activity with request code 4099,
                // so that activity's onActivityResult receives the result, not the fragment's.
                fragment.baseActivity.startActivityForResult(intent, 4099);
                EventTracker.getInstance().logEvent("pray_start_button");
                break;
            }
            case 6: {
                HomeFragmentV4 fragment = (HomeFragmentV4) target;
                CommonTitleMessageDialog messageDialog = (CommonTitleMessageDialog) dialog;
                Class activityClass = (Class) payload;
                Objects.requireNonNull(fragment);
                messageDialog.dismiss();
                Intent intent = new Intent(fragment.baseActivity, activityClass);
                // Same flow as kind 5, but hosted by HomeFragmentV4.
                fragment.baseActivity.startActivityForResult(intent, 4099);
                EventTracker.getInstance().logEvent("pray_start_button");
                break;
            }
            // Kind 7 lands here; so would any value outside 0 to 6.
            default: {
                PlanFinishObserver observer = (PlanFinishObserver) target;
                PlanFinishDialog dlg = (PlanFinishDialog) dialog;
                PartForDayPlan part = (PartForDayPlan) payload;
                Objects.requireNonNull(observer);
                dlg.dismiss();
                Intent intent = new Intent(observer.fragment.getContext(), PlanDetailActivity.class);
                intent.putExtra("planid", part.getPlan_id());
                intent.putExtra("is_plan_finish", true);
                // The screen is started through the fragment with request code 37, so the
                // fragment's onActivityResult gets the result. The plan id and the is_plan_finish
                // flag travel as extras.
                observer.fragment.startActivityForResult(intent, 37);
                break;
            }
        }
    }

    /**
     * Kind 0: the team member dialog in MainActivity, with the user's group list as payload.
     */
    public ActionClickListener(MainActivity a, TeamMemberDialog d, ArrayList<GroupIdBean> p) {
        kind = 0;
        this.target = a;
        this.dialog = d;
        this.payload = p;
    }

    public ActionClickListener(CommunityCommentDialog a, CommonTitleMessageDialog d, String p) {
        kind = 1;
        this.target = a;
        this.dialog = d;
        this.payload = p;
    }

    public ActionClickListener(CommunityInfoActivity a, CommonTitleMessageDialog d, String p) {
        kind = 2;
        this.target = a;
        this.dialog = d;
        this.payload = p;
    }

    public ActionClickListener(CommunityReplyActivity a, CommonTitleMessageDialog d, String p) {
        kind = 3;
        this.target = a;
        this.dialog = d;
        this.payload = p;
    }

    public ActionClickListener(CrossWordHomeActivity a, CommonTitleMessageDialog d, CrossWordItemBean p) {
        kind = 4;
        this.target = a;
        this.dialog = d;
        this.payload = p;
    }

    /**
     * Kinds 5 and 6 take the activity class to start when the button is confirmed.
     */
    public ActionClickListener(PagerHomeCardImageFragment a, CommonTitleMessageDialog d, Class<?> p) {
        kind = 5;
        this.target = a;
        this.dialog = d;
        this.payload = p;
    }

    public ActionClickListener(HomeFragmentV4 a, CommonTitleMessageDialog d, Class<?> p) {
        kind = 6;
        this.target = a;
        this.dialog = d;
        this.payload = p;
    }

    public ActionClickListener(PlanFinishObserver a, PlanFinishDialog d, PartForDayPlan p) {
        kind = 7;
        this.target = a;
        this.dialog = d;
        this.payload = p;
    }
}
