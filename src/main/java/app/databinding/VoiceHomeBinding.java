/*
 * Binds a voice home screen layout: the constructor finds twenty-nine views by id with
 * mapBindings, passes them to ContentHomeBinding, keeps the root FrameLayout as rootLayout and
 * requests a first bind. No variables or observable fields are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set and clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.RoundImageView;

public class VoiceHomeBinding extends ContentHomeBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each id takes a fixed slot from 1 to 29, in the order listed; slot 0 is the root.
        viewIdMap.put(R.id.voice_content_layout, 1);
        viewIdMap.put(R.id.top_banner_layout, 2);
        viewIdMap.put(R.id.cover_layout, 3);
        viewIdMap.put(R.id.cover, 4);
        viewIdMap.put(R.id.play_icon, 5);
        viewIdMap.put(R.id.name, 6);
        viewIdMap.put(R.id.descr, 7);
        viewIdMap.put(R.id.start_playing_btn, 8);
        viewIdMap.put(R.id.updatelist_title_layout, 9);
        viewIdMap.put(R.id.updatelist_title, 10);
        viewIdMap.put(R.id.updatelist_recyclerview, 11);
        viewIdMap.put(R.id.playlist_title_layout, 12);
        viewIdMap.put(R.id.playlist_title, 13);
        viewIdMap.put(R.id.voice_playlist_viewall, 14);
        viewIdMap.put(R.id.playlist_recyclerview, 15);
        viewIdMap.put(R.id.livro_title_layout, 16);
        viewIdMap.put(R.id.livro_title, 17);
        viewIdMap.put(R.id.voice_livro_viewall, 18);
        viewIdMap.put(R.id.livro_recyclerview, 19);
        viewIdMap.put(R.id.plan_title_layout, 20);
        viewIdMap.put(R.id.plan_title, 21);
        viewIdMap.put(R.id.voice_plans_viewall, 22);
        viewIdMap.put(R.id.plan_recyclerview, 23);
        viewIdMap.put(R.id.passages_title_layout, 24);
        viewIdMap.put(R.id.passages_title, 25);
        viewIdMap.put(R.id.voice_passages_viewall, 26);
        viewIdMap.put(R.id.passages_recyclerview, 27);
        viewIdMap.put(R.id.empty_view, 28);
        viewIdMap.put(R.id.bottom_player_layout, 29);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Pending bits, touched only inside synchronized(this); all ones until the constructor's
     * invalidateAll sets 0x1.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;

    public VoiceHomeBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Thirty slots: the root at 0 plus the twenty-nine mapped ids; an id missing from the
        // inflated layout leaves a null slot, which the casts pass on as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, viewIdMap));
    }

    private VoiceHomeBinding(
        DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        // The casts pick slots by viewIdMap index in ContentHomeBinding's parameter order, which
        // is not the map order: bindings[29] (bottom_player_layout) comes first and bindings[14]
        // (voice_playlist_viewall) last, so adding or moving an id means updating both the map and
        // this call.
        super(bindingComponent, root, 0, (FrameLayout) bindings[29], (RoundImageView) bindings[4], (FrameLayout) bindings[3], (TextView) bindings[7], (FrameLayout) bindings[28], (RecyclerView) bindings[19], (TextView) bindings[17], (RelativeLayout) bindings[16], (TextView) bindings[6], (RecyclerView) bindings[27], (TextView) bindings[25], (RelativeLayout) bindings[24], (RecyclerView) bindings[23], (TextView) bindings[21], (RelativeLayout) bindings[20], (ImageView) bindings[5], (RecyclerView) bindings[15], (TextView) bindings[13], (RelativeLayout) bindings[12], (ImageView) bindings[8], (FrameLayout) bindings[2], (RecyclerView) bindings[11], (TextView) bindings[10], (RelativeLayout) bindings[9], (LinearLayout) bindings[1], (TextView) bindings[18], (TextView) bindings[26], (TextView) bindings[22], (TextView) bindings[14]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, then schedules a rebind; with no variables one bit is
     * enough.
     */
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
     * Accepts any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Every local field id, 0 included, returns false, so no field change requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    /**
     * Zeroing the flags completes the bind and makes hasPendingBindings false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
