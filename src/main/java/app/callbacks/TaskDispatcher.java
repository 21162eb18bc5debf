/*
 * Bundles several unrelated callbacks into one class: each constructor fixes a numeric kind from 7
 * to 17 together with a target and a payload, and the callback that fits that pairing casts both
 * back to concrete types. subscribe and apply switch on kind to choose among plan saves, crossword
 * progress updates and quiz progress merges, while the other callbacks assume their one matching
 * constructor was used. Calling a callback on an instance built for a different pairing fails with
 * ClassCastException. The apply branches merge progress into beans and write them as JSON before
 * returning.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.dao.plan.PlanItem;
import com.dradaza.bible.entity.community.CommunityInfo;
import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.entity.crossword.CrossWordQuestionItemBean;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.entity.quiz.QuizQuestionItemBean;
import com.dradaza.bible.ui.community.CommunityCommentDialog;
import com.dradaza.bible.ui.community.CommunityFragment;
import com.dradaza.bible.ui.dialog.PrivacyPolicyDialog;
import com.dradaza.bible.ui.dialog.UnlockDiscoverQuizDialog;
import com.dradaza.bible.ui.home.v4.HomePlanPartFragment;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.splash.LaunchActivity;
import com.dradaza.bible.utils.AppUtils;
import com.dradaza.bible.utils.FileUtils;
import util.JsonUtil;

import app.crossword.CrossWordViewModel;
import app.share.InviteFeedbackDialog;
import quiz.QuizController;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * TaskDispatcher class merges several specific callback interfaces.
 */
public final class TaskDispatcher
		implements OnItemClickListener, io.reactivex.SingleOnSubscribe, CommunityCommentDialog.CommentActionListener, OnCompleteListener,
		UnlockDiscoverQuizDialog.OnCloseListener, PrivacyPolicyDialog.PrivacyPolicyListener, io.reactivex.functions.Function {

	// Selects which of the callbacks this instance stands for
	public final int kind;
	/**
	 * The object the callback acts on (fragment, activity, manager, view model or builder); its
	 * runtime type must match what the method for this kind casts it to.
	 */
	public final Object target;
	/**
	 * Data captured at construction and used when the callback fires, such as the tapped adapter,
	 * the plan part or the bean to merge into.
	 */
	public final Object payload;

	/**
	 * Used by kind 12: turns a tapped row into a PlanDetailActivity launch started from the
	 * fragment, so the result returns to the fragment under request code 17.
	 */
	@Override public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
		HomePlanPartFragment thiz = (HomePlanPartFragment) target;
		BaseQuickAdapter mAdapter = (BaseQuickAdapter) payload;
		int i = HomePlanPartFragment.DEFAULT_INDEX;
		// Throws NullPointerException before any Intent is built if the fragment is null.
		Objects.requireNonNull(thiz);
		Intent intent2 = new Intent(thiz.baseActivity, PlanDetailActivity.class);
		// position indexes the adapter's data list, whose items must be PlanBean.
		intent2.putExtra("planid", ((PlanBean) mAdapter.getData().get(position)).getPlanId());
		thiz.startActivityForResult(intent2, 17);
	}

	/**
	 * Kinds 7 and 8 pick a single-item save, and every other kind, which in practice is 9, treats
	 * payload as a list; the emitter is passed through, so signalling success or error is left to
	 * the PlanDbManager methods.
	 */
	@Override public void subscribe(io.reactivex.SingleEmitter emitter) {

		switch (kind) {
			case 7:
				PlanDbManager planDbManager = (PlanDbManager) target;

				PartForDayPlan planForDay = (PartForDayPlan) payload;
				PlanDbManager.invokeSavePlanPart(planDbManager, planForDay, emitter);
				break;

			case 8:
				PlanDbManager planDbManager2 = (PlanDbManager) target;

				PlanItem item = (PlanItem) payload;
				PlanDbManager.invokeSavePlan(planDbManager2, item, emitter);
				break;

			// Reached by kind 9, but also by any kind other than 7 or 8, where the ArrayList cast
			// then throws.
			default:
				PlanDbManager planDbManager3 = (PlanDbManager) target;

				ArrayList arrayList = (ArrayList) payload;
				PlanDbManager.invokeSavePartForDayList(planDbManager3, arrayList, emitter);
				break;
		}

		return;
	}

	/**
	 * Used by kind 11: if requesting review info failed, the user is sent to the store listing
	 * instead; otherwise the returned ReviewInfo starts the in-app review flow.
	 */
	@Override public void onComplete(Task task) {
		InviteFeedbackDialog.Builder builder = (InviteFeedbackDialog.Builder) target;
		ReviewManager manager = (ReviewManager) payload;

		if (!task.isSuccessful()) {
			AppUtils.launchAppStore(builder.context);
			return;
		}

		ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
		// builder.context must be an Activity for the review flow.
		com.google.android.play.core.tasks.Task<Void> flow = manager.launchReviewFlow((Activity) builder.context, reviewInfo);
		flow.addOnCompleteListener(androidx.constraintlayout.core.state.OwnerlessListener.reviewComplete);
	}

	/**
	 * Kind 15 updates one crossword level and returns the updated bean, kind 16 merges crossword
	 * progress and returns TRUE, and any other kind runs the quiz merge; an IOException from
	 * writing the file propagates to the caller.
	 */
	@Override public Object apply(Object o) throws IOException {
		switch (kind) {
			case 15: {
				CrossWordViewModel mViewModel = (CrossWordViewModel) target;
				CrossWordItemBean mItem = (CrossWordItemBean) payload;
				CrossWordBean crossWordBean = (CrossWordBean) o;

				Objects.requireNonNull(mViewModel);
				// A missing list becomes empty so the loop below can run; with no matching level
				// the bean is still written back unchanged.
				if (crossWordBean.list == null) {
					crossWordBean.list = new ArrayList<>();
				}
				int i = 0;
				while (i < crossWordBean.list.size()) {
					CrossWordItemBean bean2 = crossWordBean.list.get(i);
					// Levels are matched by number, and the break below stops after the first
					// match, so a duplicate level further on is left untouched.
					if (bean2.level != mItem.level) {
						i++;
						continue;
					}
					bean2.rightCount = mItem.rightCount;
					bean2.list = mItem.list;
					int isPass = bean2.isPass = mItem.isPass;
					bean2.isUnLocked = mItem.isUnLocked;
					// A passed level unlocks the level after it
					if (isPass == 1) {
						int next = i + 1;
						// Example: passing index 2 of a five-item list sets isUnLocked to 1 on
						// index 3, unless that entry's level is 0; passing the last item unlocks
						// nothing.
						if (next < crossWordBean.list.size() && crossWordBean.list.get(next).level != 0) {
							crossWordBean.list.get(next).isUnLocked = 1;
						}
					}
					break;
				}
				FileUtils.writeTextFile(new File(mViewModel.getCrossWordFilePath()), JsonUtil.toJson(crossWordBean));
				return crossWordBean;
			}
			case 16: {
				CrossWordViewModel mViewModel = (CrossWordViewModel) target;
				CrossWordBean mData = (CrossWordBean) payload;
				CrossWordBean crossWordBean = (CrossWordBean) o;

				Objects.requireNonNull(mViewModel);
				// Progress is copied from o onto the payload only when both lists are non-empty;
				// otherwise the payload is written as it is.
				if (crossWordBean != null && crossWordBean.list != null && crossWordBean.list.size() > 0 && mData != null && mData.list != null && mData.list.size() > 0) {
					for (CrossWordItemBean bean2 : crossWordBean.list) {
						if (bean2 != null) {
							for (CrossWordItemBean bean3 : mData.list) {
								// For each entry in o the first payload entry with the same level
								// takes its pass, unlock and right-count values.
								if (bean3 != null && bean3.level == bean2.level) {
									bean3.isPass = bean2.isPass;
									bean3.isUnLocked = bean2.isUnLocked;
									bean3.rightCount = bean2.rightCount;
									ArrayList<CrossWordQuestionItemBean> arrayList = bean2.list;
									if (arrayList != null && arrayList.size() > 0 && bean3.list != null && bean3.list.size() > 0) {
										for (CrossWordQuestionItemBean bean4 : bean2.list) {
											if (bean4 != null) {
												for (CrossWordQuestionItemBean bean5 : bean3.list) {
													// Questions are paired by _id and only isRight is
													// copied; a question present on one side only keeps
													// its current value.
													if (bean5 != null && bean5._id == bean4._id) {
														bean5.isRight = bean4.isRight;
														break;
													}
												}
											}
										}
									}
									break;
								}
							}
						}
					}
				}
				// The JSON written is the payload mData, not o, and the result is always
				// Boolean.TRUE once the write succeeds.
				FileUtils.writeTextFile(new File(mViewModel.getCrossWordFilePath()), JsonUtil.toJson(mData));
				return Boolean.TRUE;
			}
			default: {
				QuizController thiz = (QuizController) target;
				QuizBean mData = (QuizBean) payload;
				QuizBean quizBean = (QuizBean) o;

				Objects.requireNonNull(thiz);
				if (quizBean != null && quizBean.list != null && quizBean.list.size() > 0 && mData != null && mData.list != null && mData.list.size() > 0) {
					for (QuizItemBean bean2 : quizBean.list) {
						if (bean2 != null) {
							for (QuizItemBean bean3 : mData.list) {
								// For level 0 the entries must also share type_name and name, so
								// several level-0 entries are told apart by those; for other
								// levels the number alone decides. A null type_name on a payload
								// entry throws here.
								if (bean3 != null && bean3.level == bean2.level
										&& (bean3.level != 0 || (bean3.type_name.equals(bean2.type_name) && bean3.name.equals(bean2.name)))) {
									bean3.isPass = bean2.isPass;
									bean3.isUnLocked = bean2.isUnLocked;
									bean3.rightCount = bean2.rightCount;
									// Unlike the crossword merge, names and image index are copied
									// too, so the payload takes on the stored labels.
									bean3.type_name = bean2.type_name;
									bean3.name = bean2.name;
									bean3.img_index = bean2.img_index;
									ArrayList<QuizQuestionItemBean> arrayList = bean2.list;
									if (arrayList != null && arrayList.size() > 0 && bean3.list != null && bean3.list.size() > 0) {
										for (QuizQuestionItemBean bean4 : bean2.list) {
											if (bean4 != null) {
												for (QuizQuestionItemBean bean5 : bean3.list) {
													if (bean5 != null && bean5._id == bean4._id) {
														bean5.isRight = bean4.isRight;
														break;
													}
												}
											}
										}
									}
									break;
								}
							}
						}
					}
				}
				// Same merge result shape as kind 16, but stored at the controller's quiz file
				// path.
				FileUtils.writeTextFile(new File(thiz.getQuizFilePath()), JsonUtil.toJson(mData));
				return Boolean.TRUE;
			}
		}
	}


	@Override
	public void onPrivacyPolicyAgree() {
		LaunchActivity launchActivity = (LaunchActivity) target;
		PrivacyPolicyDialog dialog = (PrivacyPolicyDialog) payload;
		int i = LaunchActivity.DEFAULT_INDEX;
		Objects.requireNonNull(launchActivity);
		// The flag is set before the dialog closes and before startLaunch runs, so the launch
		// sequence already sees the agreement.
		launchActivity.isPrivacyAgreed = true;
		// The dialog may be null or already closed; dismiss is called only when it is still
		// showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		launchActivity.startLaunch();
	}

	@Override public void onCommentAction() {
		CommunityFragment communityFragment = (CommunityFragment) target;
		CommunityInfo info = (CommunityInfo) payload;
		int i = CommunityFragment.DEFAULT_TAB;
		Objects.requireNonNull(communityFragment);
		// The count is bumped on the shared CommunityInfo in place, and the whole list is then
		// redrawn rather than one row.
		info.setCommentCount(info.getCommentCount() + 1);
		RecyclerView.Adapter adapter = communityFragment.binding.refreshList.getAdapter();
		adapter.notifyDataSetChanged();
	}

	@Override public void onUnLockDiscoverQuizClose() {
		int i = QuizHomeActivity.defaultIndex;
		QuizHomeActivity activity = (QuizHomeActivity) target;
		QuizItemBean data = (QuizItemBean) payload;
		Objects.requireNonNull(activity);

		// Runs first even when no quiz data is loaded yet; the method stops right after it in that
		// case.
		activity.measureWidthAndHeight();
		if (activity.quizBean == null) {
			return;
		}
		// The unlocked item is placed ahead of the loaded list and playback set to position 0, so
		// it becomes the first quiz shown, e.g. loaded [A, B] with item X gives [X, A, B] starting
		// at X.
		QuizBean upBean = new QuizBean();
		upBean.list.add(data);
		upBean.list.addAll(activity.quizBean.list);
		activity.gotoPlayPosition = 0;
		activity.loadQuizByBean(upBean);
	}

	/**
	 * Overload resolution on the payload type picks the kind: a PartForDayPlan gives 7, a PlanItem
	 * 8 and an ArrayList 9.
	 */
	public TaskDispatcher(PlanDbManager planDbManager, PartForDayPlan part) {
		this.kind = 7;
		this.target = planDbManager;
		this.payload = part;
	}

	public TaskDispatcher(PlanDbManager planDbManager, PlanItem part) {
		this.kind = 8;
		this.target = planDbManager;
		this.payload = part;
	}

	/**
	 * The list's elements are not checked here; kind 9 is handled through subscribe's default
	 * branch.
	 */
	public TaskDispatcher(PlanDbManager planDbManager, ArrayList part) {
		this.kind = 9;
		this.target = planDbManager;
		this.payload = part;
	}

	public TaskDispatcher(CommunityFragment communityFragment, CommunityInfo info) {
		this.kind = 10;
		this.target = communityFragment;
		this.payload = info;
	}

	public TaskDispatcher(InviteFeedbackDialog.Builder builder, ReviewManager manager) {
		this.kind = 11;
		this.target = builder;
		this.payload = manager;
	}

	public TaskDispatcher(HomePlanPartFragment thiz, BaseQuickAdapter adapter) {
		this.kind = 12;
		this.target = thiz;
		this.payload = adapter;
	}

	public TaskDispatcher(QuizHomeActivity quizHomeActivity, QuizItemBean quiz) {
		this.kind = 13;
		this.target = quizHomeActivity;
		this.payload = quiz;
	}

	public TaskDispatcher(LaunchActivity launchActivity, PrivacyPolicyDialog privacyPolicyDialog) {
		this.kind = 14;
		this.target = launchActivity;
		this.payload = privacyPolicyDialog;
	}

	/**
	 * The two CrossWordViewModel overloads differ only by payload: a single CrossWordItemBean
	 * selects the one-level update of kind 15, a whole CrossWordBean the merge of kind 16.
	 */
	public TaskDispatcher(CrossWordViewModel mViewModel, CrossWordItemBean mData) {
		this.kind = 15;
		this.target = mViewModel;
		this.payload = mData;
	}

	public TaskDispatcher(CrossWordViewModel mViewModel, CrossWordBean mData) {
		this.kind = 16;
		this.target = mViewModel;
		this.payload = mData;
	}

	/**
	 * Kind 17 has no case of its own and is served by apply's default branch.
	 */
	public TaskDispatcher(QuizController quizController, QuizBean mData) {
		this.kind = 17;
		this.target = quizController;
		this.payload = mData;
	}
}
