/*
 * Binds the check-in screen: thirteen views mapped by id plus an included title layout, all wired
 * into the CheckinActivityBinding fields. The included binding is observed as local field 0, so a
 * change to it sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings has no
 * expressions of its own; it only clears the flags and then runs the included binding.
 * Invalidation, pending checks and the lifecycle owner are all forwarded to the included binding,
 * so the title stays in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class CheckinBinding extends CheckinActivityBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: the root at 0, the included title binding at 1, and the thirteen
        // id-mapped views at 2 to 14. The include is registered under the root view (index 0).
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {bible.offline.lite.kjvbible.R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.top_content_layout, 2);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.one_day_content, 3);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.one_day_chapter, 4);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.date_day, 5);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.date_month_year, 6);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.date_bg_image, 7);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.checkin_date_viewpager, 8);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.goto_btn, 9);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.my_data_btn, 10);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.checkin_point_layout, 11);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.checkin_point_num_layout, 12);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.checkin_point_num, 13);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.jifen_covert_layout, 14);
    }
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Bit 0x1 marks a change in the included title binding and 0x2 marks a full invalidation. All
     * bits start set until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CheckinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    // Takes the already mapped views so they can be handed to the superclass constructor
    private CheckinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included title binding,
        // which matches the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (ViewPager) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TitleLayoutBinding) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title binding as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included title as well, so a full rebind also refreshes it.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included title observes with the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((TitleLayoutBinding) object, fieldId);
        }
        return false;
    }


    /**
     * Only field id 0 is handled; any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangeTitleLayout(TitleLayoutBinding titleLayout, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Flags are cleared first, then the included title binding runs its own pending bindings.
        executeBindingsOn(includedLayout);
    }
}
