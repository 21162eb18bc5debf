/*
 * Data binding for one quiz row. mapBindings fills an eight-slot array, the root plus seven views
 * with ids, and the private constructor passes seven of them to QuizItemBinding2 before scheduling
 * a first bind. setVariable and setItem store the item and set bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears those bits under the instance lock, then applies the item
 * to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.quiz.QuizItemBean;

/**
 * Binds one quiz row from the item variable: its name, difficulty icons and pass mark.
 */
public class ViewQuizItemLayoutBinding extends QuizItemBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.item_layout, 3);
        sViewsWithIds.put(R.id.image_frame, 4);
        sViewsWithIds.put(R.id.left_image, 5);
        sViewsWithIds.put(R.id.mid_image, 6);
        sViewsWithIds.put(R.id.right_image, 7);
    }

    /**
     * All bits start set. The constructor's invalidateAll narrows this to 0x2 before any bind
     * runs.
     */
    public long mDirtyFlags = -1L;

    public ViewQuizItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ViewQuizItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind and is kept apart from bit 0x1, which setItem sets
            // for a new item.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the item; any other id is not part of this layout.
        if (3 == variableId) {
            setItem((QuizItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable QuizItemBean item) {
        this.mItem = item;
        synchronized(this) {
            // mItem is assigned before this bit is set under the lock, so a bind that sees the bit
            // also sees the new item.
            mDirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable accepts for the item.
        notifyPropertyChanged(3);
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
            // The flags are copied and cleared together under the lock. A setItem that arrives
            // during the bind therefore leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizItemBean item = mItem;
        // Mask 0x3 covers both the item bit and the full-rebind bit, so either one reapplies every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {
            // As in the level rows: one difficulty icon per level reached, and the pass mark only
            // for isPass 1. A null item shows no name and no icons.
            int difficulty = item != null ? item.difficulty : 0;
            TextViewBindingAdapter.setText(this.content, item != null ? item.name : null);
            // Worked case: difficulty 2 shows the left and middle icons and hides the right one.
            // Difficulty 0 or less hides all three.
            this.leftImage.setVisibility(difficulty >= 1 ? View.VISIBLE : View.GONE);
            this.midImage.setVisibility(difficulty >= 2 ? View.VISIBLE : View.GONE);
            this.rightImage.setVisibility(difficulty >= 3 ? View.VISIBLE : View.GONE);
            this.icon.setVisibility(item != null && item.isPass == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
