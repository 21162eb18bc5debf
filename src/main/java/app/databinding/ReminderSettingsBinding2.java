/*
 * Binds the reminder settings layout: a ScrollView root with a content layout, an open-status
 * title and toggle, a time row with a title and a value, two lines and a done button. mapBindings
 * places the views by viewIndexMap, and the private constructor casts them into
 * ReminderSettingsBaseBinding. The only state is dirtyFlags, marked by invalidateAll and cleared
 * by executeBindings without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class ReminderSettingsBinding2 extends ReminderSettingsBaseBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;

    public ReminderSettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root plus nine mapped ids in slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private ReminderSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, doneButton receives slot 9, which the map fills from R.id.done_btn, and
        // reminderSwitch receives slot 3 from the toggle's id; swapping slots 6 and 7 would swap
        // the time title and value, since both are TextViews.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1], (TextView) bindings[9], (View) bindings[4], (View) bindings[8]
                , (RelativeLayout) bindings[5], (ToggleButton) bindings[3], (TextView) bindings[2]
                , (TextView) bindings[7], (TextView) bindings[6]);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(R.id.content_layout, 1);
        viewIndexMap.put(R.id.reminde_open_status_title, 2);
        viewIndexMap.put(R.id.reminde_open_status_swtich, 3);
        viewIndexMap.put(R.id.line_1, 4);
        viewIndexMap.put(R.id.plan_alarm_time_layout, 5);
        viewIndexMap.put(R.id.reminde_time_title, 6);
        viewIndexMap.put(R.id.reminde_time, 7);
        viewIndexMap.put(R.id.line_2, 8);
        viewIndexMap.put(R.id.done_btn, 9);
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this always returns false.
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
