package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.i0_2;
import com.facebook.internal.k0_2;
import com.facebook.internal.s_2;
import com.facebook.login.l_2;
import com.facebook.login.q_2;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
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
import quiz.QuizController;
import app.callbacks.c_2;
import app.callbacks.h_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.share.r_2;

import app.opengraph.m_2;

import app.activityresult.a0_2;
import app.activityresult.u_2;
import app.activityresult.v0_2;

/**
 * TaskDispatcher class merges several specific callback interfaces.
 */
public final class TaskDispatcher
		implements h_2.a_2, h1.g_2.a_2, k0_2.b_2, x1.g_2.a_2, SynchronizationGuard.CriticalSection,
		TransportScheduleCallback, io.reactivex.SingleOnSubscribe, CommunityCommentDialog.CommentActionListener, OnCompleteListener, x0.a_2,
		UnlockDiscoverQuizDialog.OnCloseListener, PrivacyPolicyDialog.PrivacyPolicyListener, io.reactivex.functions.Function {

	// Selects which of the callbacks this instance stands for
	public final int kind;
	public final Object target;
	public final Object payload;

	public void c() {
		s_2 settings = (s_2) target;
		String applicationId = (String) payload;

		// When r1.a_2.b(c_2.class) returns true, nothing runs; any error below goes to r1.a_2.a
		// instead of propagating.
		if (r1.a_2.b(c_2.class)) {
			return;
		}

		try {
			boolean isChangingConfigurations = false;
			// A null settings object counts as disabled.
			boolean implicitEventsEnabled = (settings == null) ? false : settings.j;

			a0_2 sdk = a0_2.a;
			v0_2 userSettings = v0_2.a;
			// isChangingConfigurations stays false when this check fails or userSettings throws,
			// so c_2.a.a is skipped.
			if (!r1.a_2.b(v0_2.class)) {
				try {
					userSettings.d();
					isChangingConfigurations = v0_2.g.a();
				} catch (Throwable th) {
					r1.a_2.a(th, v0_2.class);
				}
			}
			// Both flags must be true before c_2.a.a gets the application id.
			if (implicitEventsEnabled && isChangingConfigurations) {
				c_2.a.a(applicationId);
			}
		} catch (Throwable th) {
			r1.a_2.a(th, c_2.class);
		}
	}

	@Override public void b(File file) {
		i1.c_2.b_2 req = (i1.c_2.b_2) target;
		i1.b_2 res = (i1.b_2) payload;
		// The result and file are stored before h runs, so the runnable sees both; a null h means
		// nothing runs.
		req.g = res;
		req.f = file;
		Runnable runnable = req.h;
		if (runnable != null)
			runnable.run();

	}

	@Override public void g(u0.e_2 adapter, View view, int position) {
		HomePlanPartFragment thiz = (HomePlanPartFragment) target;
		u0.e_2 mAdapter = (u0.e_2) payload;
		int i = HomePlanPartFragment.DEFAULT_INDEX;
		Objects.requireNonNull(thiz);
		Intent intent2 = new Intent(thiz.baseActivity, PlanDetailActivity.class);
		// position indexes the adapter's a_5 list, whose items must be PlanBean.
		intent2.putExtra("planid", ((PlanBean) mAdapter.a_5.get(position)).getPlanId());
		thiz.startActivityForResult(intent2, 17);
	}

	@Override public JSONObject a(m_2 photo) {
		UUID callId = (UUID) target;
		ArrayList attachments = (ArrayList) payload;

		JSONObject imageJSON = null;
		Bitmap bitmap = photo.b;
		Uri uri = photo.c;
		i0_2.a_2 attachment = null;
		// A bitmap wins over a uri; with neither, null is returned and nothing is added to
		// attachments.
		if (bitmap != null) {
			i0_2 store = i0_2.a;
			attachment = new i0_2.a_2(callId, bitmap, null);
		} else if (uri != null) {
			i0_2 store = i0_2.a;
			attachment = new i0_2.a_2(callId, null, uri);
		}

		if (attachment != null) {
			// The attachment joins the list before its JSON is built.
			attachments.add(attachment);

			imageJSON = new JSONObject();
			try {
				imageJSON.put("url", attachment.d);
				// user_generated is only written when true; otherwise the key is absent.
				if (photo.d) {
					imageJSON.put("user_generated", true);
				}
			} catch (JSONException e) {
				throw new u_2("Unable to attach images", e);
			}
		}

		return imageJSON;
	}

	@Override public Object execute() {
		// Kind 4 carries an Iterable; every other kind is treated as kind 5 with a Map.
		switch (kind) {
			case 4:
				Uploader uploader = (Uploader) target;
				Iterable events = (Iterable) payload;
				return Uploader.f(uploader, events);
			default:
				Uploader worker = (Uploader) target;
				Map eventsToSend = (Map) payload;
				return Uploader.h(worker, eventsToSend);
		}
	}

	@Override public void onSchedule(Exception exception) {
		TaskCompletionSource tcs = (TaskCompletionSource) target;
		CrashlyticsReportWithSessionId
				reportWithSessionId = (CrashlyticsReportWithSessionId) payload;
		DataTransportCrashlyticsReportSender.b(tcs, reportWithSessionId, exception);
	}

	@Override public void subscribe(io.reactivex.SingleEmitter emitter) {

		// Kinds 7 and 8 save one part or plan; any other kind saves a list.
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

			default:
				PlanDbManager planDbManager3 = (PlanDbManager) target;

				ArrayList arrayList = (ArrayList) payload;
				PlanDbManager.invokeSavePartForDayList(planDbManager3, arrayList, emitter);
				break;
		}

		return;
	}

	@Override public void onComplete(Task task) {
		r_2.a_2 builder = (r_2.a_2) target;
		ReviewManager manager = (ReviewManager) payload;

		// If the review info request fails, the app store is opened instead.
		if (!task.isSuccessful()) {
			AppUtils.launchAppStore(builder.a);
			return;
		}

		ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
		// builder.a must be an Activity for the review flow.
		com.google.android.play.core.tasks.Task<Void> flow = manager.launchReviewFlow((Activity) builder.a, reviewInfo);
		flow.addOnCompleteListener(androidx.constraintlayout.core.state.c_2.t);
	}

	@Override public Object apply(Object o) throws IOException {
		switch (kind) {
			case 15: {
				CrossWordViewModel mViewModel = (CrossWordViewModel) target;
				CrossWordItemBean mItem = (CrossWordItemBean) payload;
				CrossWordBean crossWordBean = (CrossWordBean) o;

				Objects.requireNonNull(mViewModel);
				if (crossWordBean.list == null) {
					crossWordBean.list = new ArrayList<>();
				}
				int i = 0;
				// Only the first entry with the same level is updated. If none matches, the file
				// is still rewritten, and a null list is stored as an empty one.
				while (i < crossWordBean.list.size()) {
					CrossWordItemBean bean2 = crossWordBean.list.get(i);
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
						if (next < crossWordBean.list.size() && crossWordBean.list.get(next).level != 0) {
							crossWordBean.list.get(next).isUnLocked = 1;
						}
					}
					break;
				}
				// The whole bean is rewritten on every call, even when nothing changed.
				FileUtils.writeTextFile(new File(mViewModel.getCrossWordFilePath()), JsonUtil.toJson(crossWordBean));
				return crossWordBean;
			}
			case 16: {
				CrossWordViewModel mViewModel = (CrossWordViewModel) target;
				CrossWordBean mData = (CrossWordBean) payload;
				CrossWordBean crossWordBean = (CrossWordBean) o;

				Objects.requireNonNull(mViewModel);
				// Saved progress in o is merged into the fresh data in mData, matched by level and
				// then by question _id, first match only. If either list is null or empty, mData
				// is written unchanged.
				if (crossWordBean != null && crossWordBean.list != null && crossWordBean.list.size() > 0 && mData != null && mData.list != null && mData.list.size() > 0) {
					for (CrossWordItemBean bean2 : crossWordBean.list) {
						if (bean2 != null) {
							for (CrossWordItemBean bean3 : mData.list) {
								if (bean3 != null && bean3.level == bean2.level) {
									bean3.isPass = bean2.isPass;
									bean3.isUnLocked = bean2.isUnLocked;
									bean3.rightCount = bean2.rightCount;
									ArrayList<CrossWordQuestionItemBean> arrayList = bean2.list;
									if (arrayList != null && arrayList.size() > 0 && bean3.list != null && bean3.list.size() > 0) {
										for (CrossWordQuestionItemBean bean4 : bean2.list) {
											if (bean4 != null) {
												for (CrossWordQuestionItemBean bean5 : bean3.list) {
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
								// Entries at level 0 must also match on type_name and name; any
								// other level matches on level alone.
								if (bean3 != null && bean3.level == bean2.level
										&& (bean3.level != 0 || (bean3.type_name.equals(bean2.type_name) && bean3.name.equals(bean2.name)))) {
									bean3.isPass = bean2.isPass;
									bean3.isUnLocked = bean2.isUnLocked;
									bean3.rightCount = bean2.rightCount;
									// Names and image index are taken from the saved entry too, so
									// the file keeps the saved values.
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
		// The flag is set before startLaunch so the launch sees the agreement; dismiss only runs
		// on a dialog that is still showing.
		launchActivity.isPrivacyAgreed = true;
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
		// The count is raised locally and the whole list is redrawn.
		info.setCommentCount(info.getCommentCount() + 1);
		RecyclerView.Adapter adapter = communityFragment.binding.recyclerView.getAdapter();
		adapter.notifyDataSetChanged();
	}

	@Override public void onUnLockDiscoverQuizClose() {
		int i = QuizHomeActivity.defaultIndex;
		QuizHomeActivity activity = (QuizHomeActivity) target;
		QuizItemBean data = (QuizItemBean) payload;
		Objects.requireNonNull(activity);

		// Sizes are measured even when there is no quizBean yet.
		activity.measureWidthAndHeight();
		if (activity.quizBean == null) {
			return;
		}
		QuizBean upBean = new QuizBean();
		// The unlocked item goes first, before the current entries, and gotoPlayPosition 0 selects
		// it.
		upBean.list.add(data);
		upBean.list.addAll(activity.quizBean.list);
		activity.gotoPlayPosition = 0;
		activity.loadQuizByBean(upBean);
	}

	public TaskDispatcher(s_2 thiz, String applicationId) {
		this.kind = 0;
		this.target = thiz;
		this.payload = applicationId;
	}

	public TaskDispatcher(i1.c_2.b_2 req, i1.b_2 res) {
		this.kind = 1;
		this.target = req;
		this.payload = res;
	}

	public TaskDispatcher(l_2 thiz, q_2.d_2 response) {
		this.kind = 2;
		this.target = thiz;
		this.payload = response;
	}

	public TaskDispatcher(UUID callId, ArrayList attachments) {
		this.kind = 3;
		this.target = callId;
		this.payload = attachments;
	}

	public TaskDispatcher(Uploader thiz, Iterable eventsToUpload) {
		this.kind = 4;
		this.target = thiz;
		this.payload = eventsToUpload;
	}

	public TaskDispatcher(Uploader worker, Map eventsToSend) {
		this.kind = 5;
		this.target = worker;
		this.payload = eventsToSend;
	}

	public TaskDispatcher(TaskCompletionSource tcs, CrashlyticsReportWithSessionId reportWithSessionId) {
		this.kind = 6;
		this.target = tcs;
		this.payload = reportWithSessionId;
	}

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

	public TaskDispatcher(r_2.a_2 builder, ReviewManager manager) {
		this.kind = 11;
		this.target = builder;
		this.payload = manager;
	}

	public TaskDispatcher(HomePlanPartFragment thiz, u0.e_2 adapter) {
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

	public TaskDispatcher(QuizController quizController, QuizBean mData) {
		this.kind = 17;
		this.target = quizController;
		this.payload = mData;
	}
}
