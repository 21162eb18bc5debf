/*
 * Binds an encourage screen to an EncourageModel: setModel, or setVariable with id 2, stores the
 * model, marks bit 0x1 dirty and requests a rebind, and executeBindings then copies title,
 * subTitle, descr1 and descr2 into four TextViews, hiding the subtitle view when its text is
 * empty. Dirty bits are read and written only under synchronized(this).
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bible.offline.lite.kjvbible.R;

import com.airbnb.lottie.LottieAnimationView;
import com.dradaza.bible.entity.EncourageModel;

public class EncourageBinding2 extends EncourageBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Mapped ids take slots 5 to 11; slots 1 to 4 are not looked up by id but filled by
        // mapBindings from the binding tags on the four text views.
        viewIdMap.put(R.id.animation_view_top, 5);
        viewIdMap.put(R.id.back_btn, 6);
        viewIdMap.put(R.id.return_btn, 7);
        viewIdMap.put(R.id.reminder_setting_layout, 8);
        viewIdMap.put(R.id.reminder_line, 9);
        viewIdMap.put(R.id.reminder_turn_on_text, 10);
        viewIdMap.put(R.id.reminder_continue_btn, 11);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Bit 0x1 means the model changed and 0x2 means invalidateAll was called; executeBindings acts
     * when either is set (mask 0x3).
     */
    public  long dirtyFlags = 0xffffffffffffffffL;

    public EncourageBinding2(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Twelve slots: the root at 0, four tagged views at 1 to 4 and seven ids at 5 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private EncourageBinding2(
        DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[5], (ImageView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[11], (View) bindings[9], (LinearLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1]);
        // Clearing these tags, and the root's below, removes the binding markers once their views
        // are held in fields.
        this.descr1Text.setTag(null);
        this.descr2Text.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1 so a full refresh stays distinct from a model change;
                // either bit passes the 0x3 check.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the model variable, the same id passed to notifyPropertyChanged in setModel; any
        // other id is refused with false.
        if (2 == variableId) {
            setModel((EncourageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable EncourageModel model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags = 0x1L | dirtyFlags;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying then zeroing under the lock means a setModel arriving mid-bind sets a fresh bit
        // and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int modelShowSubTitleIsEmptyViewGONEViewVISIBLE = 0;
        EncourageModel model = this.model;
        String modelDescr2 = null;
        boolean modelShowSubTitleIsEmpty = false;
        String modelDescr1 = null;
        String modelTitle = null;
        String modelShowSubTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                // read model.descr1
                modelDescr1 = model.descr1;
                // read model.descr2
                modelDescr2 = model.descr2;
                // read model.subTitle
                modelShowSubTitle = model.subTitle;
                // read model.title
                modelTitle = model.title;
            }

            // A null model leaves every string null, and TextUtils.isEmpty(null) is true, so the
            // subtitle is hidden and all four texts are set to null; a subTitle of "Amen" would
            // instead give VISIBLE.
            modelShowSubTitleIsEmpty = TextUtils.isEmpty(modelShowSubTitle);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowSubTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the subtitle view is hidden when there is no subtitle
            modelShowSubTitleIsEmptyViewGONEViewVISIBLE = modelShowSubTitleIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descr1Text, modelDescr1);
            TextViewBindingAdapter.setText(this.descr2Text, modelDescr2);
            this.subTitleText.setVisibility(modelShowSubTitleIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.subTitleText, modelShowSubTitle);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
}
