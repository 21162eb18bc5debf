/*
 * Binds the quiz discover screen and fills three counters from a QuizBean. setVariable routes
 * variable id 6 to setQuiz, which stores the bean, marks bit 0x2 and schedules a rebind.
 * executeBindings then reads the rank, user count and points and formats them into the point, rank
 * and user tip texts. The other views are found by id and handed to QuizHomeBinding without any
 * expressions. Flags are read and cleared under the same lock that setQuiz and invalidateAll write
 * under.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.quiz.QuizBean;
import com.dradaza.bible.views.ImageTextView;
import com.dradaza.bible.views.quizcalendar.QuizCalendarView;

public class QuizDiscoverBinding extends QuizHomeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 have no entry in this table; mapBindings fills them from the views' own tags
    // rather than from ids. Slot 0 is the root, so the array holds 18 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_icon, 4);
    sViewsWithIds.put(R.id.iv_my_icon, 5);
    sViewsWithIds.put(R.id.iv_icon_top, 6);
    sViewsWithIds.put(R.id.skip_count_view, 7);
    sViewsWithIds.put(R.id.tv_quiz_discover_title, 8);
    sViewsWithIds.put(R.id.ll_daily_challenge_discover_layout, 9);
    sViewsWithIds.put(R.id.tv_quiz_challenge, 10);
    sViewsWithIds.put(R.id.ll_quiz_discover, 11);
    sViewsWithIds.put(R.id.iv_quiz_discover, 12);
    sViewsWithIds.put(R.id.tv_quiz_discover, 13);
    sViewsWithIds.put(R.id.quiz_calendar, 14);
    sViewsWithIds.put(R.id.quiz_daily_collenge_list, 15);
    sViewsWithIds.put(R.id.quiz_list, 16);
    sViewsWithIds.put(R.id.rv_quiz_list, 17);
  }

  // 0x2L: quiz changed, 0x4L: full rebind
  public long mDirtyFlags = -1L;

  public QuizDiscoverBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private QuizDiscoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[4], (ImageView) bindings[6], (ImageView) bindings[5],
        (ImageView) bindings[12], (LinearLayout) bindings[9], (LinearLayout) bindings[11],
        (TextView) bindings[1], (TextView) bindings[2], (QuizCalendarView) bindings[14],
        (LinearLayout) bindings[15], (LinearLayout) bindings[16], (RecyclerView) bindings[17],
        (ImageTextView) bindings[7], (TextView) bindings[10], (TextView) bindings[13],
        (TextView) bindings[8], (TextView) bindings[3]);
    ((NestedScrollView) bindings[0]).setTag(null);
    // pointText, rankText and usersTipsText are the views that executeBindings writes to; their
    // tags are cleared here, as the root's is.
    this.pointText.setTag(null);
    this.rankText.setTag(null);
    this.usersTipsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (7 == variableId) {
      UserInfo userInfo = (UserInfo) variable;
    }
    else if (6 == variableId) {
      setQuiz((com.dradaza.bible.entity.quiz.QuizBean) variable);
    }
    else {
      // Any id other than 6 or 7 returns false, so callers can tell that the variable does not
      // belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

@Override
  public void setUserInfo(@Nullable UserInfo UserInfo) {
  }
@Override
  public void setQuiz(@Nullable QuizBean Quiz) {
    // The bean is stored before the flag is set, so the pass scheduled below reads the new value.
    this.mQuiz = Quiz;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 6 is the binding id of the quiz variable
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags in one locked step means a setQuiz that arrives during this
    // pass sets its bit again and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int quizRank = 0;
    int quizUserCount = 0;
    int quizPoints = 0;
    com.dradaza.bible.entity.quiz.QuizBean quiz = mQuiz;
    String stringValueAppContextGetStringStringText5 = null;
    String stringValueAppContextGetStringStringText3 = null;
    String stringValueAppContextGetStringStringText1 = null;

    // Either bit in mask 0x6 triggers the read. With flags of 0, none of the three texts is
    // recomputed.
    if ((dirtyFlags & 0x6L) != 0) {



        // A null quiz leaves the rank, user count and points at 0, so each text is still
        // formatted, with 0 as its number.
        if (quiz != null) {
          // read quiz.rank
          quizRank = quiz.rank;
        }


        if (quiz != null) {
          // read quiz.userCount
          quizUserCount = quiz.userCount;
        }


        if (quiz != null) {
          // read quiz.points
          quizPoints = quiz.points;
        }

        // Each count fills the format argument of a string resource; for example, points 120 gives
        // the point_num string formatted with 120. The resources are taken from each target view.
        stringValueAppContextGetStringStringText5 = pointText.getResources().getString(R.string.point_num, quizPoints);
        stringValueAppContextGetStringStringText3 = rankText.getResources().getString(R.string.point_rank, quizRank);
        stringValueAppContextGetStringStringText1 = usersTipsText.getResources().getString(R.string.quiz_use_users_tips, quizUserCount);
    }
    // The texts are written only under the same mask, so a pass with neither bit set never
    // overwrites them with the null strings declared above.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.pointText, stringValueAppContextGetStringStringText5);
      TextViewBindingAdapter.setText(this.rankText, stringValueAppContextGetStringStringText3);
      TextViewBindingAdapter.setText(this.usersTipsText, stringValueAppContextGetStringStringText1);
    }
  }
}
