/*
 * One listener class serves many callback interfaces, and each callback casts owner to the one
 * type it expects. The callbacks are the RxJava subscribe and apply steps, two item-click
 * callbacks, a keyboard-height listener and a Home-key listener. Callbacks that cast owner
 * directly throw ClassCastException when given a different owner. The adapter item click instead
 * tests the owner's type and ignores unknown ones. So an instance works only for the callbacks
 * that match the owner it was built with.
 */
package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.HomeDevotionBean;
import com.dradaza.bible.entity.TopicBean;
import com.dradaza.bible.entity.news.NewsRecommendBean;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.receiver.HomeReceiver;
import com.dradaza.bible.ui.SearchFragment;
import com.dradaza.bible.ui.community.CommunityInfoActivity;
import com.dradaza.bible.ui.dialog.HowAreYouContentDialog;
import com.dradaza.bible.ui.dialog.ReadTeamAdDialog;
import com.dradaza.bible.ui.dialog.ShareImageMoreDetailDialog;
import com.dradaza.bible.ui.dialog.ShareImageMoreListDialog;
import com.dradaza.bible.ui.dialog.StoryDialog;
import com.dradaza.bible.ui.dialog.TopicContentDialog;
import com.dradaza.bible.ui.home.v4.HomeDevotionsPartFragment;
import com.dradaza.bible.ui.news.NewsDetailActivity;
import com.dradaza.bible.ui.plan.PlanDetailActivity;
import com.dradaza.bible.ui.plan.list.PlanListWithClassificationActivity;
import com.dradaza.bible.ui.voice.PlayingBibleIndexDialog;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.views.recyclerview.BaseRecyclerviewAdapter;
import com.dradaza.bible.voice.VoicePlayer;

import quiz.QuizActivityViewModel;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import quiz.QuizController;
import util.KeyboardUtil;

/**
 * A listener of the app's own (not ConstraintLayout's) for one owner, kept in its owner field; which of its
 * callbacks is used, and what it does, depends on that owner.
 */
public final class OwnerListener implements SingleOnSubscribe, Function, OnItemClickListener,
        BaseRecyclerviewAdapter.OnItemClickListener, KeyboardUtil.KeyboardListener, HomeReceiver.HomeListener,
        HowAreYouContentDialog.ConfirmListener, QuizActivityViewModel.SelectionListener, ReadTeamAdDialog.ReadTeamAdListener {
    /**
     * Held as Object and cast by each callback to the type it serves.
     */
    public final Object owner;

    public OwnerListener(Object owner) {
        this.owner = owner;
    }

    /** My plans, read from the database. */
    @Override
    public void subscribe(SingleEmitter emitter) {
        // Passes the emitter to PlanDbManager along with the owner, so the plan query delivers its
        // result through this Single.
        PlanDbManager.invokeGetMePlan((PlanDbManager) owner, emitter);
    }

    /** The loaded quiz is kept by the controller. */
    @Override
    public Object apply(Object quizBean) {
        ((QuizController) owner).quizBean = (QuizBean) quizBean;
        // Returns the bean unchanged, so the stream after this step still gets the same quiz.
        return quizBean;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is read once and cast only inside the branch that uses it. An owner matching
        // none of the branches leaves the tap ignored.
        Object item = adapter.getItem(position);
        if (owner instanceof HomeDevotionsPartFragment) {
            // A devotion opens in the news reader; its like state comes back with request 19.
            HomeDevotionsPartFragment fragment = (HomeDevotionsPartFragment) owner;
            Intent intent = new Intent(fragment.getContext(), NewsDetailActivity.class);
            intent.putExtra("news_id", ((HomeDevotionBean) item).getId());
            fragment.startActivityForResult(intent, 19);
        } else if (owner instanceof ShareImageMoreListDialog) {
            ShareImageMoreListDialog dialog = (ShareImageMoreListDialog) owner;
            // Without a fragment manager the tap is ignored. Otherwise the detail dialog gets the
            // list dialog's day, the tapped position and its image list.
            if (dialog.getFragmentManager() != null) {
                new ShareImageMoreDetailDialog().showDialog(dialog.getFragmentManager(), dialog.oneDay, position, dialog.shareImages);
            }
        } else if (owner instanceof NewsDetailActivity) {
            // A recommended article opens in a new reader.
            if (item instanceof NewsRecommendBean) {
                NewsDetailActivity activity = (NewsDetailActivity) owner;
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                intent.putExtra("news_id", ((NewsRecommendBean) item).get_id());
                activity.startActivity(intent);
            }
        } else if (owner instanceof PlanListWithClassificationActivity) {
            PlanListWithClassificationActivity activity = (PlanListWithClassificationActivity) owner;
            Intent intent = new Intent(activity, PlanDetailActivity.class);
            intent.putExtra("planid", ((PlanBean) item).getPlanId());
            // The plan id is passed as planid, and the result returns to the activity with request
            // code 1298.
            activity.startActivityForResult(intent, 1298);
        } else if (owner instanceof PlayingBibleIndexDialog) {
            // A chapter of the chosen book plays at once.
            PlayingBibleIndexDialog dialog = (PlayingBibleIndexDialog) owner;
            // The book comes from the dialog's adapter. The chapter is the tapped item, a string
            // turned into a number by NumberUtils.String2Int.
            VoicePlayer.playChapter(dialog.verseAdapter.bookChapter.getId().intValue(), NumberUtils.String2Int((String) item));
            dialog.dismiss();
        }
    }

    /** A topic of the search page opens its verses. */
    @Override
    public void onItemClick(View view, int position) {
        // The topic is read from the fragment's own topicAdapter, not from the tapped view. A null
        // topic or a missing fragment manager means nothing opens.
        SearchFragment fragment = (SearchFragment) owner;
        TopicBean topic = (TopicBean) fragment.topicAdapter.getItem(position);
        if (topic == null || fragment.getFragmentManager() == null) {
            return;
        }
        TopicContentDialog dialog = new TopicContentDialog();
        dialog.topic = topic;
        dialog.entrySource = 1;
        dialog.show(fragment.getFragmentManager(), "TopicContentDialog");
    }

    /** The keyboard of the story page closed: the reply panel closes with it. */
    @Override
    public void onKeyboardHeightChanged(int height) {
        CommunityInfoActivity activity = (CommunityInfoActivity) owner;
        // Only a height of zero or less counts as closed; any positive height leaves the panel as
        // it is.
        if (height <= 0) {
            activity.binding.settingsLayout.setVisibility(View.GONE);
            activity.binding.dividerView.setVisibility(View.GONE);
        }
    }

    /** The Home key closes the story. */
    @Override
    public void onDismiss() {
        ((StoryDialog) owner).dismissAllowingStateLoss();
    }
}
