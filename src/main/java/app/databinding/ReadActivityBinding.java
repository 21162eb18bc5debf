/*
 * Binds a layout with no binding variables. The constructor gathers 41 views with mapBindings and
 * the id table, casts them to their widget types and hands them to MainScreenBinding, wrapping the
 * two ViewStubs in ViewStubProxy objects. Its only own binding sets frameContent's top padding to
 * the status bar height when the invalidate bit is set. Each executeBindings pass also runs the
 * pending bindings of any stub layout that has been inflated, so those child bindings update
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.ViewBindingAdapter;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.recyclerview.EdgeScrollRecyclerView;

public class ReadActivityBinding extends MainScreenBinding {

    /**
     * Maps each view id to its slot in the 41-entry array. The constructor reads slots by number,
     * so R.id.iv_read_pre at 16 becomes the ImageView in bindings[16]. Changing a number here
     * without changing the matching cast below hands the superclass the wrong view or throws
     * ClassCastException.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.multi_select_bottom_layout, 1);
        viewIdIndexes.put(R.id.rc_read_content_layout, 2);
        viewIdIndexes.put(R.id.rc_read_content, 3);
        viewIdIndexes.put(R.id.icon_read_bookmark_identify, 4);
        viewIdIndexes.put(R.id.read_bottom_layout, 5);
        viewIdIndexes.put(R.id.read_navigator_layout, 6);
        viewIdIndexes.put(R.id.iv_read_menu, 7);
        viewIdIndexes.put(R.id.iv_read_voice, 8);
        viewIdIndexes.put(R.id.fl_read_voice_playing_layout, 9);
        viewIdIndexes.put(R.id.fl_read_voice_playing_content_layout, 10);
        viewIdIndexes.put(R.id.read_voice_playing_left_image, 11);
        viewIdIndexes.put(R.id.voice_playing_chapter_name, 12);
        viewIdIndexes.put(R.id.voice_playing_loading_bar, 13);
        viewIdIndexes.put(R.id.voice_playing_play_or_pause_btn, 14);
        viewIdIndexes.put(R.id.voice_playing_close_btn, 15);
        viewIdIndexes.put(R.id.iv_read_pre, 16);
        viewIdIndexes.put(R.id.iv_read_next, 17);
        viewIdIndexes.put(R.id.btn_markread, 18);
        viewIdIndexes.put(R.id.bottom_banner_ad_layout, 19);
        viewIdIndexes.put(R.id.bottom_plan_info_layout, 20);
        viewIdIndexes.put(R.id.bottom_plan_info_top_line, 21);
        viewIdIndexes.put(R.id.plan_next_btn, 22);
        viewIdIndexes.put(R.id.plan_title, 23);
        viewIdIndexes.put(R.id.plan_progress_text, 24);
        viewIdIndexes.put(R.id.read_goback_layout, 25);
        viewIdIndexes.put(R.id.bottom_back_btn, 26);
        viewIdIndexes.put(R.id.bottom_back_title, 27);
        viewIdIndexes.put(R.id.bottom_close_btn, 28);
        viewIdIndexes.put(R.id.small_title_layout, 29);
        viewIdIndexes.put(R.id.tv_read_small_title, 30);
        viewIdIndexes.put(R.id.small_title_bottom_line, 31);
        viewIdIndexes.put(R.id.read_title_layout, 32);
        viewIdIndexes.put(R.id.ll_read_title, 33);
        viewIdIndexes.put(R.id.icon_menu, 34);
        viewIdIndexes.put(R.id.tv_read_title, 35);
        viewIdIndexes.put(R.id.icon_read_bookmark, 36);
        viewIdIndexes.put(R.id.icon_read_font, 37);
        viewIdIndexes.put(R.id.title_bottom_line, 38);
        viewIdIndexes.put(R.id.chapter_pager_view_stub_v1, 39);
        viewIdIndexes.put(R.id.chapter_pager_view_stub_v2, 40);
    }

    /**
     * -1L keeps every bit set from construction until the first executeBindings; 0x1 is the only
     * bit this class tests.
     */
    public long dirtyFlags = -1L;

    public ReadActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: index 0, the FrameLayout with no id entry in the table, plus ids 1 to 40.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, viewIdIndexes));
    }

    private ReadActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 26 comes first
        // and slot 0 is the 21st argument. The two stub slots are wrapped in ViewStubProxy so the
        // stubs can be inflated later while the binding keeps a handle on them.
        super(bindingComponent, root, 0,
                (ImageView) bindings[26],
                (TextView) bindings[27],
                (FrameLayout) bindings[19],
                (ImageView) bindings[28],
                (LinearLayout) bindings[20],
                (View) bindings[21],
                (Button) bindings[18],
                new ViewStubProxy((ViewStub) bindings[39]),
                new ViewStubProxy((ViewStub) bindings[40]),
                (LinearLayout) bindings[10],
                (CardView) bindings[9],
                (ImageView) bindings[34],
                (ImageView) bindings[36],
                (ImageView) bindings[4],
                (ImageView) bindings[37],
                (ImageView) bindings[7],
                (ImageView) bindings[17],
                (ImageView) bindings[16],
                (ImageView) bindings[8],
                (RelativeLayout) bindings[33],
                (FrameLayout) bindings[0],
                (View) bindings[1],
                (TextView) bindings[22],
                (TextView) bindings[24],
                (TextView) bindings[23],
                (EdgeScrollRecyclerView) bindings[3],
                (FrameLayout) bindings[2],
                (LinearLayout) bindings[5],
                (RelativeLayout) bindings[25],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[32],
                (FrameLayout) bindings[11],
                (ImageView) bindings[31],
                (LinearLayout) bindings[29],
                (ImageView) bindings[38],
                (TextView) bindings[30],
                (TextView) bindings[35],
                (TextView) bindings[12],
                (ImageView) bindings[15],
                (ProgressBar) bindings[13],
                (ImageView) bindings[14]
        );
        // ViewStubProxy uses its containing binding when its stub inflates, to bind the inflated
        // layout with this binding's component. This is done here, before anything can inflate the
        // stubs.
        this.stubTop.setContainingBinding(this);
        this.stubBottom.setContainingBinding(this);
        // Clears the binding tag that mapBindings read on frameContent, the view whose padding
        // executeBindings sets.
        this.frameContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // In this class only invalidateAll sets a flag, so invalidating is the one way to
                // reapply the padding after construction.
                dirtyFlags = 0x1;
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
        // No variables are declared, so the value is ignored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll arriving mid-pass sets the
            // bit again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The padding is set after construction and after each invalidate, using whatever height
        // StatusBarUtils.getStatusBarHeight returns at that moment.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.frameContent, util.StatusBarUtils.getStatusBarHeight());
        }
        // getBinding stays null until the stub has been inflated, so an uninflated stub is
        // skipped. Once inflated, its pending bindings run on every pass, whatever the flags.
        if (this.stubTop.getBinding() != null) {
            executeBindingsOn(stubTop.getBinding());
        }
        if (this.stubBottom.getBinding() != null) {
            executeBindingsOn(stubBottom.getBinding());
        }
    }
}
