/*
 * Routes clicks from many screens through one View.OnClickListener: each constructor fixes a kind
 * code and stores its two arguments in target and holder, and onClick switches on that code, casts
 * both objects back and runs the matching action. The fourteen constructors set kinds 0 to 13,
 * each once, and every one of those kinds has a case, so no click falls through unhandled.
 * Dialog-confirm actions dismiss their dialog before finishing or starting a screen. List and home
 * actions hand data to fragments, activities or dialogs, and the reading-plan action saves
 * progress, tells the server and then either moves on or checks for completion.
 */
package com.dradaza.bible.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import app.activityresult.MultiCallback;
import app.ui.NoteListAdapter;
import app.ui.QuizDiscoverAdapter;
import app.analytics.EventTracker;
import app.plan.api.PlanStatusRequest;
import app.community.handlers.ShareSuccessCallback;
import app.community.handlers.TitleDialogClickListener;
import app.viewmodel.factory.AppViewModelProviders;
import app.net.ApiResponse;
import app.popup.ReadToolsPopup;
import app.read.PlanFinishObserver;
import plan.ui.PlanListViewModel;
import app.quiz.handler.QuizHomeDialogClickListener;
import unlock.UnlockQuizCallback;
import viewmodel.ApplicationViewModel;

import com.dradaza.bible.dao.plan.PartForDayPlan;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.note.NoteItemBean;
import com.dradaza.bible.entity.plan.PlanGroupBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.community.CommunityShareActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.ReportDialog;
import com.dradaza.bible.ui.dialog.UnlockDiscoverQuizDialog;
import com.dradaza.bible.ui.home.PagerHomeFragment;
import com.dradaza.bible.ui.home.PagerQuickFragment;
import com.dradaza.bible.ui.home.PrayDetailActivity;
import com.dradaza.bible.ui.home.v4.HomePlanPartFragment;
import com.dradaza.bible.ui.plan.list.PlanListMainNewFragment;
import com.dradaza.bible.ui.plan.list.PlanListWithClassificationActivity;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;
import com.dradaza.bible.ui.read.ReadFragment;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.views.chapterindex.v1.CaptiulosListAdapter;

import java.util.ArrayList;

import io.reactivex.Single;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int kind;
    /**
     * Which field receives which argument depends on the constructor, not on argument order: kind
     * 7 stores the fragment in holder and the list in target, while kind 1 stores the bridge in
     * target and the dialog in holder. onClick casts each field back to the type its constructor
     * stored, so a new constructor must match the casts in its case.
     */
    public final Object target;
    public final Object holder;

    public ClickDispatcher(WebViewActivity.ClientJsBridge bridge, CommonTitleMessageDialog dialog) {
        kind = 1;
        target = bridge;
        holder = dialog;
    }

    public ClickDispatcher(CommunityShareActivity activity, CommonTitleMessageDialog dialog) {
        kind = 4;
        target = activity;
        holder = dialog;
    }

    /**
     * Kind 0 takes the dialog as its first argument, unlike the other dialog constructors, but
     * still stores it in holder as they do.
     */
    public ClickDispatcher(CommonTitleMessageDialog dialog, ReportIssueActivity activity) {
        kind = 0;
        holder = dialog;
        target = activity;
    }

    public ClickDispatcher(PagerHomeFragment fragment, CommonTitleMessageDialog dialog) {
        kind = 6;
        target = fragment;
        holder = dialog;
    }

    /**
     * Kinds 7 and 8 carry the same list and build the same bundle; only the fragment type differs.
     */
    public ClickDispatcher(PagerQuickFragment fragment, ArrayList planParts) {
        kind = 7;
        holder = fragment;
        target = planParts;
    }

    public ClickDispatcher(HomePlanPartFragment fragment, ArrayList planParts) {
        kind = 8;
        holder = fragment;
        target = planParts;
    }

    public ClickDispatcher(PlanListMainNewFragment fragment, PlanGroupBean group) {
        kind = 9;
        holder = fragment;
        target = group;
    }

    public ClickDispatcher(QuizHomeActivity activity, QuizItemBean quiz) {
        kind = 10;
        holder = activity;
        target = quiz;
    }

    public ClickDispatcher(QuizHomeActivity activity, CommonTitleMessageDialog dialog) {
        kind = 11;
        target = activity;
        holder = dialog;
    }

    /**
     * The part stored here is only handed to PlanFinishObserver; the part that is saved is taken
     * from the fragment's own list.
     */
    public ClickDispatcher(ReadFragment fragment, PartForDayPlan part) {
        kind = 12;
        holder = fragment;
        target = part;
    }

    public ClickDispatcher(CaptiulosListAdapter adapter, String chapter) {
        kind = 13;
        holder = adapter;
        target = chapter;
    }

    public ClickDispatcher(NoteListAdapter adapter, NoteListAdapter.NoteViewHolder viewHolder) {
        kind = 2;
        holder = adapter;
        target = viewHolder;
    }

    public ClickDispatcher(QuizDiscoverAdapter adapter, QuizItemBean quiz) {
        kind = 3;
        holder = adapter;
        target = quiz;
    }

    public ClickDispatcher(ShareSuccessCallback callback, CommonTitleMessageDialog dialog) {
        kind = 5;
        target = callback;
        holder = dialog;
    }

    @Override
    public void onClick(View v) {
        // Every case ends in a return, and kinds 0 to 13 are all covered, so there is no default
        // branch.
        switch (this.kind) {
            case 0: {
                CommonTitleMessageDialog dialog = (CommonTitleMessageDialog) this.holder;
                ReportIssueActivity activity = (ReportIssueActivity) this.target;
                dialog.dismiss();
                activity.finish();
                return;
            }
            case 1: {
                WebViewActivity.ClientJsBridge bridge = (WebViewActivity.ClientJsBridge) this.target;
                CommonTitleMessageDialog dialog = (CommonTitleMessageDialog) this.holder;
                dialog.dismiss();
                // Finishes the activity held by the bridge, which is the page hosting the dialog.
                bridge.activity.finish();
                return;
            }
            case 2: {
                NoteListAdapter adapter = (NoteListAdapter) this.holder;
                NoteListAdapter.NoteViewHolder viewHolder = (NoteListAdapter.NoteViewHolder) this.target;
                NoteListAdapter.NoteActionListener listener = adapter.noteActionListener;
                if (listener != null) {
                    // The row's position is read at click time from the stored view holder, not
                    // captured when the listener was made.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    ReadToolsPopup handler = (ReadToolsPopup) listener;
                    // The listener is assumed to be a ReadToolsPopup. Any other listener type
                    // makes this cast fail.
                    NoteItemBean item = (NoteItemBean) handler.noteAdapter.getItem(adapterPosition);
                    if (item != null) {
                        ReportDialog dialog = new ReportDialog();
                        // The report number is the note id as text, for example id 57 gives "57",
                        // sent under report type 4.
                        String targetDataId = "" + item.getId();
                        dialog.setReportType(4);
                        dialog.setReportNumber(targetDataId);
                        Context context = handler.context;
                        // Nothing is shown when the popup's context is not a BaseActivity, since
                        // showing the dialog needs its fragment manager.
                        if (context instanceof BaseActivity) {
                            dialog.showCommonTitleMessageDialog(((BaseActivity) context).getSupportFragmentManager());
                        }
                    }
                }
                return;
            }
            case 3: {
                QuizDiscoverAdapter adapter = (QuizDiscoverAdapter) this.holder;
                QuizItemBean quiz = (QuizItemBean) this.target;
                QuizDiscoverAdapter.QuizItemListener listener = adapter.listener;
                if (listener != null) {
                    // The quiz listener is taken to be a MultiCallback whose target is the
                    // QuizHomeActivity.
                    QuizHomeActivity activity = (QuizHomeActivity) ((MultiCallback) listener).target;
                    // Pass status is checked first, so a passed quiz always asks for confirmation
                    // before a replay even if it is also unlocked; only a quiz that is unlocked
                    // but not passed starts at once.
                    if (quiz.isPass == 1) {
                        CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
                        dialog.message = activity.getString(R.string.quiz_repeat_start_tips);
                        // The confirm listener here gets 1, while the same listener in case 10
                        // gets 0.
                        QuizHomeDialogClickListener confirmListener = new QuizHomeDialogClickListener(activity, dialog, quiz, 1);
                        dialog.firstButtonResId = R.string.yes;
                        dialog.firstButtonListener = confirmListener;
                        TitleDialogClickListener cancelListener = new TitleDialogClickListener(dialog, 8);
                        dialog.secondButtonResId = R.string.no_text;
                        dialog.secondButtonListener = cancelListener;
                        dialog.showCommonTitleMessageDialog(activity.getSupportFragmentManager());
                    } else if (quiz.isUnLocked == 1) {
                        activity.startQuiz(quiz);
                    } else {
                        // A locked quiz opens the unlock dialog with a callback holding the
                        // activity and the quiz, rather than the toast used in case 10.
                        UnlockDiscoverQuizDialog dialog = new UnlockDiscoverQuizDialog();
                        dialog.unlockListener = new UnlockQuizCallback(activity, quiz);
                        dialog.display(activity.getSupportFragmentManager());
                    }
                }
                return;
            }
            case 4: {
                CommunityShareActivity activity = (CommunityShareActivity) this.target;
                CommonTitleMessageDialog dialog = (CommonTitleMessageDialog) this.holder;
                dialog.dismiss();
                activity.finish();
                return;
            }
            case 5: {
                ShareSuccessCallback callback = (ShareSuccessCallback) this.target;
                CommonTitleMessageDialog dialog = (CommonTitleMessageDialog) this.holder;
                dialog.dismiss();
                // It has to be set before finish() so the caller
                // receives it.
                callback.activity.setResult(Activity.RESULT_OK);
                callback.activity.finish();
                return;
            }
            case 6: {
                PagerHomeFragment fragment = (PagerHomeFragment) this.target;
                CommonTitleMessageDialog dialog = (CommonTitleMessageDialog) this.holder;
                dialog.dismiss();
                // The host activity, not the fragment, starts PrayDetailActivity, so the result
                // for request code 4099 arrives in the activity's onActivityResult.
                Intent intent = new Intent(fragment.baseActivity, PrayDetailActivity.class);
                fragment.baseActivity.startActivityForResult(intent, 4099);
                EventTracker.getInstance().logEvent("pray_start_button");
                return;
            }
            case 7: {
                PagerQuickFragment fragment = (PagerQuickFragment) this.holder;
                ArrayList planParts = (ArrayList) this.target;
                // The bundle opens the whole list of plan parts at the first one; ArrayList is
                // Serializable, so the list fits in the bundle. navigateTo does nothing unless the
                // host is MainActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("plan_part_index", 0);
                bundle.putSerializable("plan_parts", planParts);
                fragment.navigateTo(1, bundle);
                return;
            }
            case 8: {
                HomePlanPartFragment fragment = (HomePlanPartFragment) this.holder;
                ArrayList planParts = (ArrayList) this.target;
                // Same bundle as case 7, sent from HomePlanPartFragment.
                Bundle bundle = new Bundle();
                bundle.putInt("plan_part_index", 0);
                bundle.putSerializable("plan_parts", planParts);
                fragment.navigateTo(1, bundle);
                return;
            }
            case 9: {
                PlanListMainNewFragment fragment = (PlanListMainNewFragment) this.holder;
                PlanGroupBean group = (PlanGroupBean) this.target;
                // Started from the fragment, so request code 1297 comes back to the fragment's
                // onActivityResult, unlike case 6.
                fragment.startActivityForResult(new Intent(fragment.baseActivity, PlanListWithClassificationActivity.class)
                        .putExtra("plan_group", group), 1297);
                return;
            }
            case 10: {
                QuizHomeActivity activity = (QuizHomeActivity) this.holder;
                QuizItemBean quiz = (QuizItemBean) this.target;
                // Same order of checks as case 3, but here a locked quiz only shows a toast.
                if (quiz.isPass == 1) {
                    CommonTitleMessageDialog dialog = new CommonTitleMessageDialog();
                    dialog.message = activity.getString(R.string.quiz_repeat_start_tips);
                    QuizHomeDialogClickListener confirmListener = new QuizHomeDialogClickListener(activity, dialog, quiz, 0);
                    dialog.firstButtonResId = R.string.yes;
                    dialog.firstButtonListener = confirmListener;
                    CommonDialogDismissListener cancelListener = new CommonDialogDismissListener(dialog, 6);
                    dialog.secondButtonResId = R.string.no_text;
                    dialog.secondButtonListener = cancelListener;
                    dialog.showCommonTitleMessageDialog(activity.getSupportFragmentManager());
                } else if (quiz.isUnLocked == 1) {
                    activity.startQuiz(quiz);
                } else {
                    ToastUtil.showMessage(activity.currentActivity, activity.getString(R.string.quiz_lock_tips), 1);
                }
                return;
            }
            case 11: {
                QuizHomeActivity activity = (QuizHomeActivity) this.target;
                CommonTitleMessageDialog dialog = (CommonTitleMessageDialog) this.holder;
                dialog.dismiss();
                // The quiz comes from activity.currentItem, not from this listener, so it must be
                // set before the dialog is shown.
                activity.startQuiz(activity.currentItem);
                return;
            }
            case 12: {
                ReadFragment fragment = (ReadFragment) this.holder;
                PartForDayPlan part = (PartForDayPlan) this.target;
                EventTracker.getInstance().logEvent("plan_next");
                int index = fragment.planPartIndex;
                // Starts as an already-complete value, so the finish check below can still chain
                // on it when there is no part to save.
                Single<Long> saved = Single.just(0L);
                // The index is used for saving only when it points inside the list.
                if (index >= 0 && index < fragment.planParts.size()) {
                    // Mark the current part as read locally and on the server.
                    PartForDayPlan plan = fragment.planParts.get(fragment.planPartIndex);
                    plan.setStatus(1);
                    // cache() runs the save once and replays its result, so the immediate
                    // subscribe and the later flatMap share one database write instead of each
                    // starting another.
                    saved = PlanDbManager.getInstance().savePlanPart(plan).cache();
                    saved.subscribe();
                    // The request goes through the requestClient of the PlanListViewModel scoped
                    // to this fragment and reports the part's _id as plan_list_id with status 1.
                    ApplicationViewModel viewModel = (PlanListViewModel) AppViewModelProviders.forFragment(fragment).get(PlanListViewModel.class);
                    int planListId = plan.get_id();
                    PlanStatusRequest request = new PlanStatusRequest();
                    request.plan_list_id = planListId;
                    request.status = 1;
                    viewModel.requestClient.enqueueRequest(request, ApiResponse.class, null);
                }
                // Trace with three parts: at index 0 or 1 the index advances and the next part is
                // shown; at index 2, the last, the plan is checked for completion instead.
                if (fragment.planPartIndex < fragment.planParts.size() - 1) {
                    fragment.planPartIndex++;
                    fragment.showPlanPart();
                } else {
                    // On the last part the plan id comes from the list entry, but
                    // PlanFinishObserver receives the part held by this listener.
                    PartForDayPlan plan = fragment.planParts.get(fragment.planPartIndex);
                    // Checked once the part just read is saved.
                    saved.flatMap(id -> PlanDbManager.getInstance().isPlanFinished(plan.getPlan_id())).subscribe(new PlanFinishObserver(fragment, part));
                }
                return;
            }
            case 13:
                // Delegates to the adapter's static handler and passes the clicked view along.
                CaptiulosListAdapter.onChapterClick((CaptiulosListAdapter) this.holder, (String) this.target, v);
                return;
        }
    }
}
