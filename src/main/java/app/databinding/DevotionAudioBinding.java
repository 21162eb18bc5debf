/*
 * Binds a layout with a title row holding a back image, two relative-layout rows that each hold
 * two text views, and a frame layout. All nine mapped views are passed to ReadPlanItemBinding, and
 * the root LinearLayout is not kept in a field. With no variables or observed fields,
 * executeBindings only resets the dirty flag.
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

public class DevotionAudioBinding extends ReadPlanItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids 1 to 9 fill the slots after the root at 0. The constructor casts each slot to the
        // view type the layout declares, so changing a view's type in the layout means changing
        // its cast here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.rl_title_layout, 1);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.back_btn, 2);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.rl_devotion, 3);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.tv_devotion, 4);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.tv_devotion_line, 5);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.rl_audio, 6);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.tv_audio, 7);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.tv_audio_line, 8);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.fl_discover_fragment, 9);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DevotionAudioBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Takes the already mapped views so they can be handed to the superclass constructor
    private DevotionAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: the back image at
        // slot 2 comes first and the frame at slot 9 comes second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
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


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
