/*
 * Binds the home sections layout: a vertical root with a topic area holding a words title and a
 * RecyclerView, a games title, and quiz and crossword entries, each with a title and a hint.
 * mapBindings fills the slots from viewIndexMap, and the private constructor casts them into the
 * HomeQuickPartBinding parent. dirtyFlags alone tracks pending work; invalidateAll sets it and
 * executeBindings clears it without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

public class HomeSectionsBinding extends HomeQuickPartBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    public HomeSectionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 covers the root at slot 0 and the ten mapped ids in slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    private HomeSectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: the crossword entry in slot 8 comes first and the
        // words title in slot 2 comes last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[1]
                , (RecyclerView) bindings[3], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[4]
                , (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(R.id.ll_topic_layout, 1);
        viewIndexMap.put(R.id.tv_words_title, 2);
        viewIndexMap.put(R.id.rv_words, 3);
        viewIndexMap.put(R.id.tv_games_title, 4);
        viewIndexMap.put(R.id.ll_quiz_enter, 5);
        viewIndexMap.put(R.id.tv_quiz_enter, 6);
        viewIndexMap.put(R.id.tv_quiz_enter_hint, 7);
        viewIndexMap.put(R.id.ll_crossword_enter, 8);
        viewIndexMap.put(R.id.tv_crossword_enter, 9);
        viewIndexMap.put(R.id.tv_crossword_enter_hint, 10);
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
