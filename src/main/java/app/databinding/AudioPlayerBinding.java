/*
 * Binds the player layout's views to the fields of ActivityVoicePlayingLayoutBinding. The static
 * tables tell mapBindings which slot of a 24-entry array receives each view and the included title
 * layout; the private constructor then casts those slots into the base constructor. There are no
 * variables, so the only dirty state is mDirtyFlags, guarded by this object's lock, plus whatever
 * the included title binding holds. Each invalidate, pending check, lifecycle update and execute
 * step is passed on to that included binding.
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
 * Binds the audio Bible player screen.
 */
public class AudioPlayerBinding extends ActivityVoicePlayingLayoutBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 to 21 and 23 are views found by id, and slot 22 is the
        // include, so the array needs 24 entries.
        sIncludes = new IncludedLayouts(24);
        // The include's parent is the root at slot 0, and its binding goes to slot 22.
        sIncludes.setIncludes(0,
            new String[] {"title_layout"},
            new int[] {22},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.next_descr, 2);
        sViewsWithIds.put(R.id.pre_btn, 3);
        sViewsWithIds.put(R.id.voice_speed_btn, 4);
        sViewsWithIds.put(R.id.btn_hk_tw_select, 5);
        sViewsWithIds.put(R.id.date_text, 6);
        sViewsWithIds.put(R.id.tv_switch_hk_tw_voice, 7);
        sViewsWithIds.put(R.id.bottom_next_info_layout, 8);
        sViewsWithIds.put(R.id.total_time, 9);
        sViewsWithIds.put(R.id.hint_text, 10);
        sViewsWithIds.put(R.id.voice_type, 11);
        sViewsWithIds.put(R.id.next_cover, 12);
        sViewsWithIds.put(R.id.voice_title, 13);
        sViewsWithIds.put(R.id.next_btn, 14);
        sViewsWithIds.put(R.id.play_progressbar, 15);
        sViewsWithIds.put(R.id.next_name, 16);
        sViewsWithIds.put(R.id.voice_seekbar, 17);
        sViewsWithIds.put(R.id.play_or_pause_btn, 18);
        sViewsWithIds.put(R.id.progress_layout, 19);
        sViewsWithIds.put(R.id.iv_switch_hk_tw_voice, 20);
        sViewsWithIds.put(R.id.bible_index_btn, 21);
        sViewsWithIds.put(R.id.current_time, 23);
    }

    /**
     * Starts with all bits set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public AudioPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AudioPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the included title binding as field 0, and the cast
        // order must match the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (TitleLayoutBinding) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        ((View) bindings[0]).setTag(null);
        // Registers the title binding so that its own rebinds go through this binding's rebind
        // pass.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits rather than adding to them: 0x2 marks a full rebind, while
            // bit 0x1 comes from onFieldChange.
            mDirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each included binding is a local field, numbered in the order above; field id 0
        // means the whole binding changed.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                // Only field 0 reaches this line, so it sets bit 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, under the lock, so a change that arrives during the
            // included rebind sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleInclude);
    }
}
