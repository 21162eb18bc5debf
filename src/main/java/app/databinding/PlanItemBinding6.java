/*
 * Binds one plan list item: a LinearLayout root with a rounded plan image, a start button, a name
 * and a day count. The public constructor finds the views with mapBindings and viewIndexMap, and
 * the private one casts them into the UserAvatarBinding parent. No variable is bound; dirtyFlags
 * marks pending work between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.views.RoundImageView;

public class PlanItemBinding6 extends UserAvatarBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    public PlanItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root at slot 0 plus four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private PlanItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is day count, image, name, start button, that is slots 4, 1, 3, 2; slot 1
        // must be a RoundImageView in the layout or the cast throws.
        super(bindingComponent, root, 0
                , (TextView) bindings[4], (RoundImageView) bindings[1], (TextView) bindings[3], (ImageView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(R.id.plan_image, 1);
        viewIndexMap.put(R.id.plan_start_btn, 2);
        viewIndexMap.put(R.id.plan_name, 3);
        viewIndexMap.put(R.id.plan_day_num, 4);
    }
    /**
     * Nonzero flags, including the initial -1, count as pending.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
