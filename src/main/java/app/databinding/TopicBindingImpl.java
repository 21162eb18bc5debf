/*
 * Binds a topic screen whose FrameLayout root holds twenty-six views found by id and hands them to
 * TopicBinding. These include a back button, three confirm button images, locked-state icons, like
 * and share buttons, and tip and content text blocks. The root is also kept in mboundView0. There
 * are no variables or observed fields, so a binding pass only sets and clears one dirty bit.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bible.offline.lite.kjvbible.R;

public class TopicBindingImpl extends TopicBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty-seven slots: the root at 0 and views 1 to 26 from these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.topic_layout, 2);
        sViewsWithIds.put(R.id.topic_bg_result, 3);
        sViewsWithIds.put(R.id.topic_bg_guide, 4);
        sViewsWithIds.put(R.id.topic_bottom_layout, 5);
        sViewsWithIds.put(R.id.mid_confirm_btn, 6);
        sViewsWithIds.put(R.id.confirm_btn_out, 7);
        sViewsWithIds.put(R.id.confirm_btn_mid, 8);
        sViewsWithIds.put(R.id.confirm_btn_front, 9);
        sViewsWithIds.put(R.id.topic_confirm_text, 10);
        sViewsWithIds.put(R.id.topic_confirm_locked_layout, 11);
        sViewsWithIds.put(R.id.topic_locked_icon_top, 12);
        sViewsWithIds.put(R.id.topic_locked_icon_body, 13);
        sViewsWithIds.put(R.id.topic_ad_tips, 14);
        sViewsWithIds.put(R.id.topic_share_like_layout, 15);
        sViewsWithIds.put(R.id.like_btn, 16);
        sViewsWithIds.put(R.id.share_text_btn, 17);
        sViewsWithIds.put(R.id.share_image_btn, 18);
        sViewsWithIds.put(R.id.topic_tips_layout, 19);
        sViewsWithIds.put(R.id.tv_tips_title, 20);
        sViewsWithIds.put(R.id.tv_tips_content, 21);
        sViewsWithIds.put(R.id.topic_content_layout, 22);
        sViewsWithIds.put(R.id.tv_top_title, 23);
        sViewsWithIds.put(R.id.ll_topic_content, 24);
        sViewsWithIds.put(R.id.tv_topic_content, 25);
        sViewsWithIds.put(R.id.tv_topic_chapter, 26);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public TopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 27 here must stay one more than the highest slot in sViewsWithIds. A new id would
        // take slot 27 and raise this to 28.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, null, sViewsWithIds));
    }
    private TopicBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The arguments follow alphabetical order of the ids, not slot order. confirm_btn_front
        // (9), confirm_btn_mid (8) and confirm_btn_out (7) come right after back_btn (1).
        // tv_top_title (23) precedes tv_topic_chapter (26) because '_' sorts before 'i'. Eleven of
        // the arguments are ImageViews, so a swap compiles unnoticed.
        super(bindingComponent, view, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag that mapBindings read; the root stays reachable through
        // mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for a full rebind, and requestRebind then schedules
                // executeBindings.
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
        // No variables are declared, so any id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, resetting the flags is the entire pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
