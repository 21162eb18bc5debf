/*
 * Binds a reminder settings layout: a content layout, a title, morning and night rows that each
 * hold a label and a time text, a divider view and two more text views. All of these are passed to
 * MyDataSummaryBinding, while the root frame is kept here as rootLayout. There are no variables or
 * observed fields, so invalidation sets bit 0x1 and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ReminderSettingsBinding extends MyDataSummaryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven ids fill slots 1 to 11 after the root frame at 0. The id for slot 2 comes from
        // the androidx.media R class rather than the app's own R class, so the title view must
        // carry that id value to be found.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.reminder_content_layout, 1);
        sViewsWithIds.put(androidx.media.R.id.title, 2);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.morning_reminder_time_layout, 3);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.morning_reminder_text, 4);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.morning_reminder_time, 5);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.reminder_mid_line, 6);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.night_reminder_time_layout, 7);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.night_reminder_text, 8);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.night_reminder_time, 9);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.understand_btn, 10);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.skip_btn, 11);
    }
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll leaves 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReminderSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Takes the already mapped views so they can be handed to the superclass constructor
    private ReminderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the morning label, time and row come first, then
        // the night ones, with slot 1's content layout only after them. The divider at slot 6 is
        // cast only to View.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (View) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root frame.
        this.rootLayout.setTag(null);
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
