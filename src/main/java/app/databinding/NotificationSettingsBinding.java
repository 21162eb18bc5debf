/*
 * Binds a notification settings screen with switches and time rows for morning verse, night verse,
 * quiz, plan and reading notes, plus an ad-removal row, a done button and an included title
 * layout. mapBindings builds a 27-slot array from sIncludes and sViewsWithIds, putting the
 * included layout's binding in slot 1 and plain views in slots 2 to 26. The constructor hands the
 * slots to the superclass, registers titleLayout as a child binding and invalidates both. After
 * that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding first and then titleLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bible.offline.lite.kjvbible.R;

public class NotificationSettingsBinding extends BaseNotificationSettingsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 27 must equal the slot count passed to mapBindings. setIncludes(0, ...) places the
        // title_layout include under slot 0, the root, and puts its binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remove_ad_btn, 2);
        sViewsWithIds.put(R.id.tv_remove_ad, 3);
        sViewsWithIds.put(R.id.iv_remove_ads, 4);
        sViewsWithIds.put(R.id.morning_verse_open_status_text, 5);
        sViewsWithIds.put(R.id.morning_verse_open_status_swtich, 6);
        sViewsWithIds.put(R.id.morning_verse_push_info_layout, 7);
        sViewsWithIds.put(R.id.morning_appear_open_status_text, 8);
        sViewsWithIds.put(R.id.morning_appear_open_status_swtich, 9);
        sViewsWithIds.put(R.id.morning_verse_push_time_layout, 10);
        sViewsWithIds.put(R.id.morning_verse_push_time, 11);
        sViewsWithIds.put(R.id.night_verse_open_status_text, 12);
        sViewsWithIds.put(R.id.night_verse_open_status_swtich, 13);
        sViewsWithIds.put(R.id.night_verse_push_info_layout, 14);
        sViewsWithIds.put(R.id.night_appear_open_status_text, 15);
        sViewsWithIds.put(R.id.night_appear_open_status_swtich, 16);
        sViewsWithIds.put(R.id.night_verse_push_time_layout, 17);
        sViewsWithIds.put(R.id.night_verse_push_time, 18);
        sViewsWithIds.put(R.id.quiz_open_status_swtich, 19);
        sViewsWithIds.put(R.id.quiz_push_time_layout, 20);
        sViewsWithIds.put(R.id.plan_open_status_swtich, 21);
        sViewsWithIds.put(R.id.plan_push_time_layout, 22);
        sViewsWithIds.put(R.id.plan_push_time, 23);
        sViewsWithIds.put(R.id.readnote_open_status_text, 24);
        sViewsWithIds.put(R.id.readnote_open_status_swtich, 25);
        sViewsWithIds.put(R.id.done_btn, 26);
    }

    // bit 0: included title layout changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public NotificationSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included title binding, which arrives
        // in onFieldChange as localFieldId 0. Views go to the superclass by position, not slot
        // order, starting with done_btn from slot 26.
        super(bindingComponent, root, 1
            , (com.dradaza.bible.views.ShadowViewCard) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (app.databinding.TitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers titleLayout as contained by this binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 bit is replaced by the full-rebind bit
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so it also has work pending when this
        // binding's executeBindings reaches it.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included title binding has some.
        if (titleLayout.hasPendingBindings()) {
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
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title binding, is handled; any other id returns false
        // and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((app.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(app.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true to ask for a rebind. Other field ids of the
        // title binding are ignored.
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
        // Runs the included binding's pending work after this binding's own flags are cleared.
        executeBindingsOn(titleLayout);
    }
}
