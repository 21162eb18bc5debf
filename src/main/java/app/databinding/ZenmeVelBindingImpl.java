/*
 * Binds a layout whose FrameLayout root holds a title, a refresh button, the do_you_know and
 * ralated_verses content blocks and a verse layout. It passes those seven views to
 * BaseUserItemBinding and keeps the root in mboundView0. There are no variables or observed
 * fields, so binding only sets and clears a dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ZenmeVelBindingImpl extends BaseUserItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the root at 0 and slots 1 to 7 from these ids. A new id would
        // take slot 8, and the size passed to mapBindings would become 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.title_text, 1);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.refresh_btn, 2);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.do_you_know_content_layout, 3);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.do_you_know_content, 4);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.ralated_verses_layout, 5);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.ralated_verses, 6);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.verse_layout, 7);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public ZenmeVelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ZenmeVelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow alphabetical order of the ids. do_you_know_content (4) comes before
        // do_you_know_content_layout (3) because the shorter prefix sorts first, and title_text
        // (1) is second to last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the single pending full pass; hasPendingBindings stays true until
                // executeBindings zeroes it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
