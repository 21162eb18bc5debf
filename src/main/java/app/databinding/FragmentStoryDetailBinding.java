/*
 * Binds a detail screen built from two EditTexts, a LineEditText, a NestedScrollView, a
 * SwitchCompat, two ImageTextViews and further text, image and layout views. It exposes sixteen
 * id-addressed views through fields of EditNoteBinding, plus the root FrameLayout as mboundView0.
 * The public constructor has mapBindings fill 17 slots; the private one casts them into the
 * superclass fields, clears the root tag and requests a first rebind. No observables or variables
 * are bound, so the dirty mask is the only state and executeBindings just resets it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class FragmentStoryDetailBinding extends EditNoteBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 come from view ids; slot 0 is the root, which is cast separately to a
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_info_back, 1);
        sViewsWithIds.put(R.id.iv_info_more, 2);
        sViewsWithIds.put(R.id.et_info_title, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.et_info_content, 5);
        sViewsWithIds.put(R.id.ll_info_pray, 6);
        sViewsWithIds.put(R.id.tv_info_pray, 7);
        sViewsWithIds.put(R.id.ll_info_reply, 8);
        sViewsWithIds.put(R.id.tv_info_reply, 9);
        sViewsWithIds.put(R.id.comment_0_tip_layout, 10);
        sViewsWithIds.put(R.id.view_cancel, 11);
        sViewsWithIds.put(R.id.reply_layout, 12);
        sViewsWithIds.put(R.id.et_story_reply, 13);
        sViewsWithIds.put(R.id.tv_reply_name, 14);
        sViewsWithIds.put(R.id.switch_reply, 15);
        sViewsWithIds.put(R.id.tv_reply_submit, 16);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * All bits are set at start; invalidateAll in the constructor lowers the mask to 0x1 and
     * executeBindings lowers it to 0.
     */
    public long mDirtyFlags = -1L;

    public FragmentStoryDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentStoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot by index in the superclass parameter order. Reordering either
        // side hands views to the wrong fields or throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (com.dradaza.bible.views.LineEditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (com.dradaza.bible.views.ImageTextView) bindings[7]
            , (com.dradaza.bible.views.ImageTextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[11]
            );
        // The root is kept as a field of this class, and its binding tag is cleared once mapping
        // has used it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the mask and assigns no view values, so hasPendingBindings turns false after one
     * pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
