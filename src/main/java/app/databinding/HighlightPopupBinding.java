/*
 * Binds a highlight popup layout: the constructor looks up fifteen views by id, hands them and the
 * root to FragmentSettingsBinding and requests a first bind. No variable or observable field is
 * bound, so invalidateAll, hasPendingBindings and executeBindings only raise and clear a single
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.ImageTextView;

public class HighlightPopupBinding extends FragmentSettingsBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids occupy slots 1 to 15; slot 0 holds the root.
        viewIdMap.put(R.id.nested_scrollview, 1);
        viewIdMap.put(R.id.top_tools_layout, 2);
        viewIdMap.put(R.id.color_layout, 3);
        viewIdMap.put(R.id.yellow_color_btn, 4);
        viewIdMap.put(R.id.red_color_btn, 5);
        viewIdMap.put(R.id.brown_color_btn, 6);
        viewIdMap.put(R.id.green_color_btn, 7);
        viewIdMap.put(R.id.blue_color_btn, 8);
        viewIdMap.put(R.id.gray_color_btn, 9);
        viewIdMap.put(R.id.tv_pop_share_word, 10);
        viewIdMap.put(R.id.tv_pop_share_image, 11);
        viewIdMap.put(R.id.tv_pop_hightlight, 12);
        viewIdMap.put(R.id.tv_pop_note, 13);
        viewIdMap.put(R.id.tv_pop_multiselect, 14);
        viewIdMap.put(R.id.recyclerview, 15);
    }

    public  long dirtyFlags = 0xffffffffffffffffL;

    public HighlightPopupBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Sixteen slots in total, one per mapped id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private HighlightPopupBinding(
        DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        // Unlike the other arguments, bindings[0] is the root itself, passed as a FrameLayout; the
        // remaining casts read slots by their viewIdMap index, e.g. bindings[15] is recyclerview,
        // in the order FragmentSettingsBinding's constructor expects.
        super(bindingComponent, root, 0, (View) bindings[8], (View) bindings[6], (LinearLayout) bindings[3], (FrameLayout) bindings[0], (View) bindings[9], (View) bindings[7], (NestedScrollView) bindings[1], (RecyclerView) bindings[15], (View) bindings[5], (LinearLayout) bindings[2], (ImageTextView) bindings[12], (ImageTextView) bindings[14], (ImageTextView) bindings[13], (ImageTextView) bindings[11], (ImageTextView) bindings[10], (View) bindings[4]);
        // Clears the layout tag on the superclass's contentLayout view before setRootTag tags the
        // root with this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts any variable id and stores nothing, since this binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    /**
     * Clearing the flags is the whole bind step; no view is updated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
