/*
 * Connects the news detail layout to FragmentPrayListBinding, whose fields include three nested
 * bindings for the two bottom bars and the title bar. mapBindings builds the nested bindings from
 * the include table and the plain views from the id table into one 8-slot array, and the
 * constructor registers all three as contained. Every lifecycle call here (invalidate, pending
 * check, lifecycle owner, bind pass) is forwarded to the three in the same order. A change inside
 * any nested bar therefore makes this binding pending and is executed by its pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import bible.offline.lite.kjvbible.R;

/**
 * Binds the news detail screen: its list, frames and the three included bars.
 */
public class NewsDetailBinding extends FragmentPrayListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: the root at 0, includes at 2, 5 and 7, and id-mapped views at 1,
        // 3, 4 and 6. Each include index must line up with the binding type cast for that slot in
        // the constructor, so slot 2 becomes an InputRowBinding and slot 5 an ItemVerseBinding.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"view_news_detail_bottom_edit_layout", "view_news_detail_bottom_operate_layout", "title_layout"},
            new int[] {2, 5, 7},
            new int[] {R.layout.view_news_detail_bottom_edit_layout, R.layout.view_news_detail_bottom_operate_layout, R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkin_frame, 1);
        sViewsWithIds.put(R.id.fl_audio_play, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.share_image, 6);
    }

    public long mDirtyFlags = -1L;

    public NewsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives each contained binding its own local field id, 0 to 2,
        // which is the range onFieldChange accepts.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (InputRowBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ItemVerseBinding) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (TitleLayoutBinding) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.prayBar);
        setContainedBinding(this.bottomBar);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is bit 3, just above the three per-include bits. Assigning it replaces, rather
            // than adds to, any include bits already set.
            mDirtyFlags = 0x8L;
        }
        prayBar.invalidateAll();
        bottomBar.invalidateAll();
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (prayBar.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        prayBar.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is a local field, numbered in the order above; field id 0
        // means the whole binding changed.
        if (localFieldId < 3 && fieldId == 0) {
            // For example, a whole-binding change in local field 2 sets 1L << 2, so mDirtyFlags
            // gains 0x4 and true is returned. Any other field id, or a local field of 3 or more,
            // returns false and leaves the flags unchanged.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested bindings' pending work runs after this binding's flags are cleared, in the
        // same order the bindings were registered.
        executeBindingsOn(prayBar);
        executeBindingsOn(bottomBar);
        executeBindingsOn(titleLayout);
    }
}
