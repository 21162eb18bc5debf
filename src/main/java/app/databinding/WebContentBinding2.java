/*
 * Binds a web content layout: a FrameLayout root with a text container, title, time and content
 * texts, and a WebView. The root is kept as rootFrame, and the rest are cast into the
 * WebContentBinding parent. dirtyFlags alone marks pending work, set by invalidateAll and cleared
 * by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bible.offline.lite.kjvbible.R;

public class WebContentBinding2 extends WebContentBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public WebContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private WebContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is slots 4, 1, 3, 2, 5: content text, container, time, title, WebView.
        super(bindingComponent, root, 0
                , (TextView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
                , (WebView) bindings[5]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // view id -> index in the mapped bindings array
    static {
        viewIndexMap.put(R.id.text_content, 1);
        // This and the next two entries use id constants from other modules' R classes, so the
        // layout must use those same ids for the views to be found.
        viewIndexMap.put(androidx.media.R.id.title, 2);
        viewIndexMap.put(androidx.media.R.id.time, 3);
        viewIndexMap.put(com.dradaza.bible.adsystem.R.id.content, 4);
        viewIndexMap.put(R.id.webview_content, 5);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id reports true; the value is not stored.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
