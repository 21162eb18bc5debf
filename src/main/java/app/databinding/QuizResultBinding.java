/*
 * Fills three TextViews from a CrossWordBean. setCrossWord stores the bean, marks bit 0x2 dirty
 * and requests a rebind, and executeBindings formats the bean's points, rank and user count
 * through string resources. The constructor locates views once through mapBindings and the id
 * table, then hands them to CrossWordHomeBinding in that class's parameter order. invalidateAll
 * sets bit 0x4, and either bit makes executeBindings rewrite the texts. Flag reads and writes are
 * synchronized on the binding.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.crossword.CrossWordBean;
import com.dradaza.bible.views.ImageTextView;

public class QuizResultBinding extends CrossWordHomeBinding {

    /**
     * Each id gets a slot in the 11-entry array. For example, R.id.quiz_list maps to 10, so
     * bindings[10] is the LinearLayout passed to the superclass. Slots 0 to 3 are not in this
     * table; mapBindings fills such slots from view tags.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.iv_back_btn, 4);
        viewIdIndexes.put(R.id.skip_count_view, 5);
        viewIdIndexes.put(R.id.title_bottom_line, 6);
        viewIdIndexes.put(R.id.fl_icon, 7);
        viewIdIndexes.put(R.id.iv_my_icon, 8);
        viewIdIndexes.put(R.id.iv_icon_top, 9);
        viewIdIndexes.put(R.id.quiz_list, 10);
    }

    /**
     * Bit 0x2 stands for the crossWord variable and 0x4 for a full invalidate. Starting at -1L
     * leaves every bit set until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public QuizResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: index 0 plus indexes 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdIndexes));
    }

    private QuizResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[9],
                (ImageView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (LinearLayout) bindings[10],
                (ImageTextView) bindings[5],
                (View) bindings[6],
                (TextView) bindings[3]
        );

        ((NestedScrollView) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings read on these three text views, as was done for
        // the root scroll view above.
        this.pointText.setTag(null);
        this.rankText.setTag(null);
        this.usersTipsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR, so a pending 0x2 bit is replaced. 0x4 alone
                // still passes the 0x6 test in executeBindings, so the texts are rebuilt from the
                // current crossWord.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 routes to setCrossWord, and id 7 is cast to UserInfo and accepted. Any
        // other id returns false, telling the caller this binding does not take it. A value of the
        // wrong class makes either cast throw ClassCastException.
        if (7 == variableId) {
                UserInfo user = (UserInfo) variable;
        }
        else if (1 == variableId) {
                setCrossWord((CrossWordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCrossWord(@Nullable CrossWordBean CrossWord) {
        // The bean is stored before the flag is set, so a rebind triggered by this call reads the
        // new bean.
        this.crossWord = CrossWord;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 1 matches the variable id checked in setVariable. Observers of this binding
        // are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setCrossWord arriving while the texts are being
            // set then adds its bit to the fresh field and requests another pass, instead of being
            // wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int CrossWordPoints = 0;
        int CrossWordRank = 0;
        String pointTextAndroidStringPointNumCrossWordPoints = null;
        String rankTextAndroidStringPointRankCrossWordRank = null;
        CrossWordBean CrossWord = this.crossWord;
        String usersTipsTextAndroidStringQuizUseUsersTipsCrossWordUserCount = null;
        int CrossWordUserCount = 0;

        // 0x6 is 0x2 | 0x4. For example, after setCrossWord alone the snapshot is 0x2, and 0x2 &
        // 0x6 = 2, so the texts are rebuilt; a snapshot of 0 skips both blocks.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean the three counts stay 0 and the strings are still formatted, so
                // the views show the zero forms instead of keeping stale text. With points 120,
                // point_num is formatted with 120.
                if (CrossWord != null) {
                    // read CrossWord.points
                    CrossWordPoints = CrossWord.points;
                    // read CrossWord.rank
                    CrossWordRank = CrossWord.rank;
                    // read CrossWord.userCount
                    CrossWordUserCount = CrossWord.userCount;
                }
                // read @string/point_num(CrossWord.points)
                pointTextAndroidStringPointNumCrossWordPoints = pointText.getResources().getString(R.string.point_num, CrossWordPoints);
                // read @string/point_rank(CrossWord.rank)
                rankTextAndroidStringPointRankCrossWordRank = rankText.getResources().getString(R.string.point_rank, CrossWordRank);
                // read @string/quiz_use_users_tips(CrossWord.userCount)
                usersTipsTextAndroidStringQuizUseUsersTipsCrossWordUserCount = usersTipsText.getResources().getString(R.string.quiz_use_users_tips, CrossWordUserCount);
        }
        // Uses the same mask as above, so the strings are pushed to the views only when they were
        // just computed.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.pointText, pointTextAndroidStringPointNumCrossWordPoints);

            TextViewBindingAdapter.setText(this.rankText, rankTextAndroidStringPointRankCrossWordRank);

            TextViewBindingAdapter.setText(this.usersTipsText, usersTipsTextAndroidStringQuizUseUsersTipsCrossWordUserCount);
        }
    }
}
