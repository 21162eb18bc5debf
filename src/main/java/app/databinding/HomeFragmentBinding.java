/*
 * Binds a scroll view whose child frame holds an included main content layout. The frame is kept
 * as rootLayout, and the include is passed to ContentHolderBinding as content. Content is observed
 * as local field 0, so a change to it sets dirty bit 0x1. invalidateAll sets 0x2 and also
 * invalidates the include, and executeBindings clears the flags and then runs the include's
 * bindings. The lifecycle owner and pending checks are forwarded to the include.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class HomeFragmentBinding extends ContentHolderBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    static {
        // Three slots: the scroll view root at 0, the frame at 1 and the included binding at 2.
        // The include is registered under the frame (index 1), not under the root.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_home_new_head_layout"},
            new int[] {2},
            new int[] {bible.offline.lite.kjvbible.R.layout.fragment_home_new_head_layout});
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final FrameLayout rootLayout;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for the id map because no view here is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    // Takes the already mapped views so they can be handed to the superclass constructor
    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MainContentBinding) bindings[2]
            );
        // Registered as contained, so rebind requests from the content binding go through this
        // binding.
        setContainedBinding(this.content);
        ((ScrollView) bindings[0]).setTag(null);
        this.rootLayout = (FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending content binding keeps this binding pending too.
        if (content.hasPendingBindings()) {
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
        content.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((MainContentBinding) object, fieldId);
        }
        return false;
    }


    private boolean onChangeContent(MainContentBinding content, int fieldId) {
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
        executeBindingsOn(content);
    }
}
