/*
 * Packs several screens' follow-up steps into one Runnable type. Each constructor records a case
 * number from 20 to 28 plus two arguments, and run switches on that number. Most cases fill a
 * screen's views from data already fetched: the check-in animation, the share sheet's size, the
 * data-center figures and avatars, and the plan list. Cases 22 and 23 form a chain: 22 encodes a
 * profile bitmap to Base64 and queues 23 on the main thread, and 23 sends the upload request. The
 * task keeps its activity or fragment referenced until it has run.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.ShareCountBean;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.entity.team.GroupIdBean;
import com.dradaza.bible.ui.EncourageActivity;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.dialog.ShareImageMoreListDialog;
import com.dradaza.bible.ui.more.MoreFragment;
import com.dradaza.bible.ui.mydata.DataCenterActivity;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.Utils;

import planlist.PlanDayCountObserver;
import planlist.PlanItemOnClickListener;
import planlist.PlanFinishIconObserver;
import planlist.PlanProgressObserver;

import app.quiz.handler.QuizHomeLoadObserver;

import app.databinding.MyDataLayoutBinding;
import app.databinding.RoundImageItemBinding;
import app.databinding.ShimmerListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.bible.support.UserSession;

import util.DensityUtils;

import api.request2.UserImagesUpdateRequest;
import overlay.DialogCloseListener;
import teamdata.GroupInfoResult;
import quiz.QuizController;
import responses.CheckinResponse;
import viewmodel.DataCenterViewModel;
import more.UserImagesCallback;

/**
 * One Runnable of the app's own (not ConstraintLayout's) that carries a task type and two untyped
 * arguments. Each constructor fixes taskType, and run() casts firstArg and secondArg back to the
 * types that constructor took. Any other pairing throws ClassCastException when the task runs.
 */
public final class MultiCaseRunnable implements Runnable {
  /**
   * Set by the constructor and never changed.
   */
  public final int taskType;
  public final Object firstArg;
  public final Object secondArg;

  @Override
  public final void run() {
    switch(taskType) {
      case 20:
        final CheckInActivityNew checkInActivity = (CheckInActivityNew) firstArg;
        final Animation animation = (Animation) secondArg;
        // The animation starts when this task runs, not when the task was built.
        checkInActivity.binding.zenmeVelView.startAnimation(animation);
        break;
      case 21:
        final ShareImageMoreListDialog shareDialog = (ShareImageMoreListDialog) firstArg;
        final View bottomSheetView = (View) secondArg;

        // Nothing is resized once the dialog has no activity.
        if (shareDialog.getActivity() != null) {
          Display defaultDisplay = shareDialog.getActivity().getWindowManager().getDefaultDisplay();
          Point size = new Point();
          defaultDisplay.getSize(size);
          // The sheet is the display height minus 120 dp. If dip2px returns 360 on a 1920 px
          // display, the height is 1560.
          int height = size.y - MetricsUtils.dip2px(shareDialog.getActivity(), 120.0F);
          View parentView = (View) bottomSheetView.getParent();
          // This cast requires the sheet's parent to sit in a CoordinatorLayout. The same height
          // is used as the peek height, so the sheet opens at full size.
          CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parentView.getLayoutParams();
          layoutParams.height = height;
          CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
          if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setPeekHeight(height);
          }
          // 0 is a fully transparent color.
          parentView.setBackgroundColor(0);
        }
        break;
      case 22:
        final MoreFragment moreFragment1 = (MoreFragment) firstArg;
        final Bitmap bitmap = (Bitmap) secondArg;
        // The AtomicReference is raw, so case 23 casts its content back to String.
        AtomicReference atomicReference = new AtomicReference(Utils.bitmapToBase64(bitmap));
        // The image is encoded here, then handed to runInMainThread as a type-23 task, with the
        // string held in an AtomicReference.
        com.dradaza.bible.utils.TaskService.getInstance().runInMainThread(new MultiCaseRunnable(moreFragment1, atomicReference));
        break;
      case 23:
        final MoreFragment moreFragment = (MoreFragment) firstArg;
        final AtomicReference image = (AtomicReference) secondArg;

        UserImagesUpdateRequest request = new UserImagesUpdateRequest();
        // The request takes the current user id at the moment the task runs, not when the image
        // was encoded.
        request.user_id = UserSession.getInstance().getUserId();
        request.images = (String) image.get();
        // The reply goes to a UserImagesCallback that holds the fragment.
        moreFragment.fragmentHelper.requestAsync(request, new UserImagesCallback(moreFragment));
        break;
      case 24:
        final DataCenterActivity dataCenterActivity = (DataCenterActivity) firstArg;
        final CheckinResponse checkinResponse = (CheckinResponse) secondArg;
        ((MyDataLayoutBinding) dataCenterActivity.binding).readTimeItem.descText.setText(dataCenterActivity.buildHighlightedText(dataCenterActivity.getString(R.string.checkin_data_lianxu), ((DataCenterViewModel) dataCenterActivity.getViewModel()).continuousDays + ""));
        // Rows come from the view model's checkinRecords. The response only supplies days for the
        // next screen.
        dataCenterActivity.renderCheckinItems(((DataCenterViewModel) dataCenterActivity.getViewModel()).checkinRecords);
        if (dataCenterActivity.loadingDialog != null && dataCenterActivity.loadingDialog.isShowing()) {
          dataCenterActivity.loadingDialog.dismiss();
        }
        // The encouragement screen opens only if the activity is not finishing. The loading dialog
        // above is dismissed only if it is showing.
        if (!dataCenterActivity.currentActivity.isFinishing()) {
          Intent intent = new Intent(dataCenterActivity.currentActivity, EncourageActivity.class);
          intent.putExtra("from", "checkin");
          // The extra's key is spelled checindays, and the reading side must use the same
          // spelling.
          intent.putExtra("checindays", checkinResponse.days);
          dataCenterActivity.startActivity(intent);
        }
        break;
      case 25:
        final DataCenterActivity dataCenterActivity1 = (DataCenterActivity) firstArg;
        final GroupInfoResult result = (GroupInfoResult) secondArg;
        ((MyDataLayoutBinding) dataCenterActivity1.binding).userIconView.getRoot().setVisibility(View.VISIBLE);
        ((MyDataLayoutBinding) dataCenterActivity1.binding).bibleEditionItem.getRoot().setVisibility(View.GONE);
        ((MyDataLayoutBinding) dataCenterActivity1.binding).feedbackLayout.setPadding(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F), 0);
        // Only the first three members fill avatars, and any further entries are ignored. With
        // fewer than three, the remaining avatars keep what they showed before.
        for (int j = 0; j < ((ArrayList) result.getData()).size(); j++) {
          // getData must return an ArrayList, since the result is cast to one on every pass.
          GroupIdBean groupIdBean = (GroupIdBean) ((ArrayList) result.getData()).get(j);
          if (j == 0) {
            ((MyDataLayoutBinding) dataCenterActivity1.binding).userIconView.avatarLayout.avatar1.updateUserCover(groupIdBean.getUserName(), groupIdBean.getImages());
          }
          if (j == 1) {
            ((MyDataLayoutBinding) dataCenterActivity1.binding).userIconView.avatarLayout.avatar2.updateUserCover(groupIdBean.getUserName(), groupIdBean.getImages());
          }
          if (j == 2) {
            ((MyDataLayoutBinding) dataCenterActivity1.binding).userIconView.avatarLayout.avatar3.updateUserCover(groupIdBean.getUserName(), groupIdBean.getImages());
          }
        }
        break;
      case 26:
        final DataCenterActivity dataCenterActivity2 = (DataCenterActivity) firstArg;
        final ShareCountBean shareCountBean = (ShareCountBean) secondArg;
        // Both counts come from the view model; the bean is handed over alongside them.
        dataCenterActivity2.bindShareAndComment(shareCountBean, ((DataCenterViewModel) dataCenterActivity2.getViewModel()).shareCount, ((DataCenterViewModel) dataCenterActivity2.getViewModel()).commentCount);
        break;
      case 27:
        final PlanListMainNewFragment planListMainNewFragment = (PlanListMainNewFragment) firstArg;
        // A raw list whose elements are cast to PlanBean one by one.
        final List plans = (List) secondArg;

        // Nothing happens unless the fragment is visible. The container is emptied before rows are
        // added, so each run rebuilds it.
        if (planListMainNewFragment.isVisible()) {
          ((ShimmerListBinding) planListMainNewFragment.binding4).footerLayout.removeAllViews();
          Iterator iterator = plans.iterator();
          while (iterator.hasNext()) {
            PlanBean bean = (PlanBean) iterator.next();
            // Completed plans get no row. They only go into plans, which decides whether
            // moreButton is shown.
            if (bean.isFinishRead()) {
              planListMainNewFragment.plans.add(bean);
            } else {
              // Inflated with no parent; addView attaches it below with full width and wrapped
              // height.
              RoundImageItemBinding itemBinding = DataBindingUtil.inflate(planListMainNewFragment.getLayoutInflater(), R.layout.item_plan_my_item, null, false);
              // The same gray image shows while loading and on error.
              Glide.with(planListMainNewFragment.getContext()).load(bean.getSmallImges()).placeholder(R.drawable.image_placehoder_gray).error(R.drawable.image_placehoder_gray).into(itemBinding.coverImage);
              itemBinding.titleText.setText(bean.getPlanName());
              // The total part count is looked up only when the bean reports 0.
              if (bean.getTotalPlanPart() == 0) {
                PlanDbManager.getInstance().getTotalPartCount(bean.getPlanId()).subscribe(new PlanProgressObserver(planListMainNewFragment, bean, itemBinding));
              }
              // The day count, click handling and finish icon are filled by observers that hold
              // the fragment, the bean and this row's binding. The row can therefore still change
              // after this loop ends.
              PlanDbManager.getInstance().getFinishedDayNum(bean.getPlanId()).subscribe(new PlanDayCountObserver(planListMainNewFragment, itemBinding, bean));
              itemBinding.getRoot().setOnClickListener(new PlanItemOnClickListener(planListMainNewFragment, bean));
              PlanDbManager.getInstance().getTodayPartForDay().subscribe(new PlanFinishIconObserver(planListMainNewFragment, bean, itemBinding));
              View root = itemBinding.getRoot();
              ((ShimmerListBinding) planListMainNewFragment.binding4).footerLayout.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
          }
          // The loading state receives whether at least one unfinished plan produced a row.
          planListMainNewFragment.updateLoadingState(((ShimmerListBinding) planListMainNewFragment.binding4).footerLayout.getChildCount() > 0);
          // This method only adds to the fragment's plans and never clears it.
          if (planListMainNewFragment.plans.size() > 0) {
            ((ShimmerListBinding) planListMainNewFragment.binding4).moreButton.setVisibility(View.VISIBLE);
            ((ShimmerListBinding) planListMainNewFragment.binding4).moreButton.setOnClickListener(new DialogCloseListener(planListMainNewFragment));
          } else {
            ((ShimmerListBinding) planListMainNewFragment.binding4).moreButton.setVisibility(View.GONE);
          }
        }
        break;
      // This branch handles taskType 28, and also any value the constructors never set.
      default:
        final QuizHomeActivity quizHomeActivity = (QuizHomeActivity) firstArg;
        final QuizItemBean quizItemBean = (QuizItemBean) secondArg;
        // The flag is set on the passed bean before the unlock request, so the in-memory bean
        // reads as unlocked whatever the request returns.
        quizItemBean.isUnLocked = 1;
        ((QuizController) quizHomeActivity.getViewModel()).unlockQuiz(quizItemBean).subscribe(new QuizHomeLoadObserver(quizHomeActivity));
        break;
    }
  }

  // constructors
  public MultiCaseRunnable(CheckInActivityNew checkInActivity, Animation animation) {
    // The argument types of each constructor must match the casts in the case with the same
    // number.
    this.taskType = 20;
    this.firstArg = checkInActivity;
    this.secondArg = animation;
  }

  public MultiCaseRunnable(ShareImageMoreListDialog shareDialog, View bottomSheetView) {
    this.taskType = 21;
    this.firstArg = shareDialog;
    this.secondArg = bottomSheetView;
  }

  /**
   * The two MoreFragment constructors differ only in the second argument: a Bitmap gives case 22
   * and an AtomicReference gives case 23.
   */
  public MultiCaseRunnable(MoreFragment moreFragment, Bitmap bitmap) {
    this.taskType = 22;
    this.firstArg = moreFragment;
    this.secondArg = bitmap;
  }

  public MultiCaseRunnable(MoreFragment moreFragment, AtomicReference atomicReference) {
    this.taskType = 23;
    this.firstArg = moreFragment;
    this.secondArg = atomicReference;
  }

  public MultiCaseRunnable(DataCenterActivity dataCenterActivity, CheckinResponse checkinResult) {
    this.taskType = 24;
    this.firstArg = dataCenterActivity;
    this.secondArg = checkinResult;
  }

  public MultiCaseRunnable(DataCenterActivity dataCenterActivity, GroupInfoResult groupInfoResult) {
    this.taskType = 25;
    this.firstArg = dataCenterActivity;
    this.secondArg = groupInfoResult;
  }

  public MultiCaseRunnable(DataCenterActivity dataCenterActivity, ShareCountBean shareCountBean) {
    this.taskType = 26;
    this.firstArg = dataCenterActivity;
    this.secondArg = shareCountBean;
  }

  /**
   * The list must hold only PlanBean objects, because case 27 casts each one.
   */
  public MultiCaseRunnable(PlanListMainNewFragment planListMainNewFragment, List list) {
    this.taskType = 27;
    this.firstArg = planListMainNewFragment;
    this.secondArg = list;
  }

  /**
   * The only constructor that reaches the default branch.
   */
  public MultiCaseRunnable(QuizHomeActivity quizHomeActivity, QuizItemBean quizItemBean) {
    this.taskType = 28;
    this.firstArg = quizHomeActivity;
    this.secondArg = quizItemBean;
  }


}
