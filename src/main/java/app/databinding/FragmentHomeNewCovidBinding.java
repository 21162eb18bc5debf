/*
 * Binds a refreshable screen whose two row containers each include the same item layout three
 * times, giving six nested ItemTitleBinding children. The constructor maps 13 slots, registers
 * each child as a contained binding and requests a rebind. A change reported by a child sets that
 * child's bit in mDirtyFlags. executeBindings clears the mask and runs each child's pending
 * bindings, while invalidateAll, hasPendingBindings and setLifecycleOwner fan out to all six
 * children.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class FragmentHomeNewCovidBinding extends ButtonGridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 13 slots; each setIncludes call names a parent slot, the included layout
        // names, the slots their bindings fill and the layout resources. So slot 1 holds the
        // bindings in slots 3 to 5, and slot 2 holds those in slots 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_home_new_covid_itemdata_layout", "fragment_home_new_covid_itemdata_layout", "fragment_home_new_covid_itemdata_layout"},
            new int[] {3, 4, 5},
            new int[] {bible.offline.lite.kjvbible.R.layout.fragment_home_new_covid_itemdata_layout,
                bible.offline.lite.kjvbible.R.layout.fragment_home_new_covid_itemdata_layout,
                bible.offline.lite.kjvbible.R.layout.fragment_home_new_covid_itemdata_layout});
        sIncludes.setIncludes(2, 
            new String[] {"fragment_home_new_covid_itemdata_layout", "fragment_home_new_covid_itemdata_layout", "fragment_home_new_covid_itemdata_layout"},
            new int[] {6, 7, 8},
            new int[] {bible.offline.lite.kjvbible.R.layout.fragment_home_new_covid_itemdata_layout,
                bible.offline.lite.kjvbible.R.layout.fragment_home_new_covid_itemdata_layout,
                bible.offline.lite.kjvbible.R.layout.fragment_home_new_covid_itemdata_layout});
        // Plain views take slots 9 to 12; slot 0 is the root, slots 1 and 2 are the row
        // containers, and slots 3 to 8 are the included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(androidx.media.R.id.title, 10);
        sViewsWithIds.put(R.id.update_time, 11);
        sViewsWithIds.put(R.id.pray_btn, 12);
    }

    /**
     * Bits 0x1 to 0x20 mark which child reported a change and 0x40 marks a full invalidation; the
     * initial -1 sets every bit until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentHomeNewCovidBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewCovidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[9]
            , (ItemTitleBinding) bindings[8]
            , (ItemTitleBinding) bindings[7]
            , (ItemTitleBinding) bindings[3]
            , (ItemTitleBinding) bindings[6]
            , (ItemTitleBinding) bindings[4]
            , (ItemTitleBinding) bindings[5]
            , (android.widget.Button) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Registering each child makes this binding its container, so a rebind request from the
        // child is routed here.
        setContainedBinding(this.tabOne);
        setContainedBinding(this.tabTwo);
        setContainedBinding(this.tabThree);
        setContainedBinding(this.tabFour);
        setContainedBinding(this.tabFive);
        setContainedBinding(this.tabSix);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any per-child bits with 0x40, invalidates every child, then schedules one rebind
     * for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        tabThree.invalidateAll();
        tabFive.invalidateAll();
        tabSix.invalidateAll();
        tabFour.invalidateAll();
        tabTwo.invalidateAll();
        tabOne.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any own bit is set or any child has unexecuted bindings; the checks stop at
     * the first child that answers true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabThree.hasPendingBindings()) {
            return true;
        }
        if (tabFive.hasPendingBindings()) {
            return true;
        }
        if (tabSix.hasPendingBindings()) {
            return true;
        }
        if (tabFour.hasPendingBindings()) {
            return true;
        }
        if (tabTwo.hasPendingBindings()) {
            return true;
        }
        if (tabOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Local field ids map to tabs out of name order: ids 0, 1, 2, 3, 4 and 5 go to One, Two, Four,
     * Six, Three and Five. For example, a change in tab Six arrives as id 3 and sets bit 0x8.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabOne((ItemTitleBinding) object, fieldId);
            case 1 :
                return onChangeTabTwo((ItemTitleBinding) object, fieldId);
            case 2 :
                return onChangeTabFour((ItemTitleBinding) object, fieldId);
            case 3 :
                return onChangeTabSix((ItemTitleBinding) object, fieldId);
            case 4 :
                return onChangeTabThree((ItemTitleBinding) object, fieldId);
            case 5 :
                return onChangeTabFive((ItemTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets this tab's bit 0x1 and returns true; any other field id returns false
     * and leaves the mask unchanged.
     */
    private boolean onChangeTabOne(ItemTitleBinding TabOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for local field 1, using bit 0x2.
     */
    private boolean onChangeTabTwo(ItemTitleBinding TabTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for local field 2, using bit 0x4.
     */
    private boolean onChangeTabFour(ItemTitleBinding TabFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for local field 3, using bit 0x8.
     */
    private boolean onChangeTabSix(ItemTitleBinding TabSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for local field 4, using bit 0x10.
     */
    private boolean onChangeTabThree(ItemTitleBinding TabThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for local field 5, using bit 0x20.
     */
    private boolean onChangeTabFive(ItemTitleBinding TabFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is cleared first, under the lock, so a child change reported while the children run
     * sets a fresh bit instead of being erased. No views of this layout are updated here; only the
     * children are executed.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabThree);
        executeBindingsOn(tabFive);
        executeBindingsOn(tabSix);
        executeBindingsOn(tabFour);
        executeBindingsOn(tabTwo);
        executeBindingsOn(tabOne);
    }

    /**
     * Hands the same owner to every child, so each child observes with this binding's lifecycle
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabThree.setLifecycleOwner(lifecycleOwner);
        tabFive.setLifecycleOwner(lifecycleOwner);
        tabSix.setLifecycleOwner(lifecycleOwner);
        tabFour.setLifecycleOwner(lifecycleOwner);
        tabTwo.setLifecycleOwner(lifecycleOwner);
        tabOne.setLifecycleOwner(lifecycleOwner);
    }
}
