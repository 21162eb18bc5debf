/*
 * Runnable that carries one of two deferred UI actions, chosen by kind. Each constructor fixes the
 * kind together with the target and argument that run casts back. Kind 0 resizes a playing-list
 * bottom sheet to the screen height minus 80 dp. Any other kind opens the team detail screen for
 * the joined group and closes the invite screen, but only while that screen is at least started.
 */
package app.voice.listeners;

import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;
import com.dradaza.bible.ui.team.ReadTeamDetailActivity;
import com.dradaza.bible.ui.voice.PlayingListDialog;
import com.dradaza.bible.utils.MetricsUtils;

import app.net.ApiResponse;

public final class DeferredUiTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // 将底部弹窗的高度设为屏幕高度减去 80dp
                PlayingListDialog fragment = (PlayingListDialog) target;
                View view = (View) argument;
                // Reads the display size in pixels; the fragment must still be attached to an
                // activity when this runs.
                Display defaultDisplay = fragment.getActivity().getWindowManager().getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                // Example: a 2,000 px tall display where 80 dp equals 240 px gives a 1,760 px
                // sheet.
                int height = point.y - MetricsUtils.dip2px(fragment.getContext(), 80.0F);
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                // Using the same value for the container height and the peek height makes the
                // sheet open at that full height at once.
                layoutParams.height = height;
                ((BottomSheetBehavior) layoutParams.getBehavior()).setPeekHeight(height);
                parent.setBackgroundColor(0);
                return;
            default:
                // 界面可见时跳转到小组详情
                InviteJoinTeamActivity activity = (InviteJoinTeamActivity) target;
                ApiResponse apiResponse = (ApiResponse) argument;
                int groupId = ((GroupIdBean) apiResponse.getData()).getGroupId();
                // If the screen was stopped before the task ran, navigation is skipped and the
                // invite screen stays open; the group id above is read in either case.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    Intent intent = new Intent(activity.currentActivity, ReadTeamDetailActivity.class);
                    intent.putExtra("groupid", groupId);
                    activity.startActivity(intent);
                    activity.finish();
                }
                return;
        }
    }

    public DeferredUiTask(PlayingListDialog fragment, View view) {
        kind = 0;
        target = fragment;
        argument = view;
    }

    public DeferredUiTask(InviteJoinTeamActivity activity, ApiResponse apiResponse) {
        kind = 1;
        target = activity;
        argument = apiResponse;
    }
}
