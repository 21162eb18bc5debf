/*
 * Binds one quiz item from a CrossWordItemBean: its difficulty controls up to three icons, and its
 * pass state controls a status image and the label colour. setItem stores the bean, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears both
 * bits under the lock, then reads the bean outside it and applies the visibilities and colour to
 * the views. Views 1 to 5 are found through binding tags and views 6 to 9 by id.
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

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.crossword.CrossWordItemBean;

public class QuizItemBinding extends CrossWordItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 6 to 9. Slots 1 to 5 (the label, the status image and three icons) are
        // found by tag, and slot 0 is the root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.quiz_item_layout, 6);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.quiz_difficulty_layout, 7);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.iv_blur, 8);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.lock_icon, 9);
    }
    /**
     * Bit 0x1 means the item changed and 0x2 means a full invalidation; executeBindings writes the
     * views when either bit is set.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final FrameLayout rootLayout2;
    @NonNull
    public final ImageView statusImage;

    public QuizItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Takes the already mapped views so they can be handed to the superclass constructor
    private QuizItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find the tagged views. The root frame
        // and status image are also kept in fields of this class.
        this.labelText.setTag(null);
        this.rootLayout2 = (FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.statusImage = (ImageView) bindings[2];
        this.statusImage.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 3 is the item; any other id is rejected with false.
        if (3 == variableId) {
            setItem((CrossWordItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CrossWordItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets only the item bit; the view writes in executeBindings run for this bit or for
            // 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3 (the item) before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Defaults of 0 and false stand for an absent item, and they are only replaced when a flag
        // bit is set.
        int itemDifficulty = 0;
        int itemIsPass = 0;
        int itemIsPassInt1ViewVISIBLEViewGONE = 0;
        int itemIsPassLabelTextAndroidColorColor_d2b59aLabelTextAndroidColorColor_675860 = 0;
        boolean itemDifficulty1 = false;
        boolean itemDifficultyInt31 = false;
        boolean itemDifficultyInt1ViewVISIBLEViewGONE = false;
        boolean itemIsPass1 = false;
        int itemDifficultyInt2ViewVISIBLEViewGONE1 = 0;
        int itemDifficulty2 = 0;
        int itemDifficultyInt1ViewVISIBLEViewGONE1 = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during the rest
            // of the method set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CrossWordItemBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves difficulty and isPass at 0, which hides all three icons and
                // the status image and picks color_675860.
                if (item != null) {
                    // read item.difficulty
                    itemDifficulty = item.difficulty;
                    // read item.isPass
                    itemIsPass = item.isPass;
                }


                // read item.difficulty >= 2
                itemDifficulty1 = (itemDifficulty) >= (2);
                // read item.difficulty >= 3
                itemDifficultyInt31 = (itemDifficulty) >= (3);
                // read item.difficulty >= 1
                itemDifficultyInt1ViewVISIBLEViewGONE = (itemDifficulty) >= (1);
                // read item.isPass == 1
                itemIsPass1 = (itemIsPass) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDifficulty1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDifficultyInt31) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDifficultyInt1ViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPass1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // Thresholds: difficulty 1 or more shows the left icon, 2 or more the right icon,
                // and 3 or more the close icon. For difficulty 2, the left and right icons are
                // VISIBLE and the close icon is GONE.
                if (itemDifficulty1) {
                    itemDifficultyInt2ViewVISIBLEViewGONE1 = View.VISIBLE;
                }
                else {
                    itemDifficultyInt2ViewVISIBLEViewGONE1 = View.GONE;
                }
                if (itemDifficultyInt31) {
                    itemDifficulty2 = View.VISIBLE;
                }
                else {
                    itemDifficulty2 = View.GONE;
                }
                if (itemDifficultyInt1ViewVISIBLEViewGONE) {
                    itemDifficultyInt1ViewVISIBLEViewGONE1 = View.VISIBLE;
                }
                else {
                    itemDifficultyInt1ViewVISIBLEViewGONE1 = View.GONE;
                }
                // An isPass of exactly 1 shows the status image; any other value, such as 2 or -1,
                // hides it.
                if (itemIsPass1) {
                    itemIsPassInt1ViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    itemIsPassInt1ViewVISIBLEViewGONE = View.GONE;
                }
                // The label colour follows the same isPass test: color_d2b59a when it equals 1 and
                // color_675860 otherwise, read from the label's resources.
                if (itemIsPass1) {
                    itemIsPassLabelTextAndroidColorColor_d2b59aLabelTextAndroidColorColor_675860 = getColorFromResource(labelText, R.color.color_d2b59a);
                }
                else {
                    itemIsPassLabelTextAndroidColorColor_d2b59aLabelTextAndroidColorColor_675860 = getColorFromResource(labelText, R.color.color_675860);
                }
        }
        // Views are written only for an item change or a full invalidation; with neither bit set,
        // the method changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeIcon.setVisibility(itemDifficulty2);
            this.leftIcon.setVisibility(itemDifficultyInt1ViewVISIBLEViewGONE1);
            this.labelText.setTextColor(itemIsPassLabelTextAndroidColorColor_d2b59aLabelTextAndroidColorColor_675860);
            this.rightIcon.setVisibility(itemDifficultyInt2ViewVISIBLEViewGONE1);
            this.statusImage.setVisibility(itemIsPassInt1ViewVISIBLEViewGONE);
        }
    }
}
