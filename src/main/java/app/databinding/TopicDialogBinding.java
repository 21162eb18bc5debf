/*
 * Binds the topic dialog layout. mapBindings collects ten views by the id table: nine go to
 * DialogTopicBinding as the title icon, close button, message and button views, and the root
 * FrameLayout is kept as rootLayout. With no variables or observed fields, invalidateAll sets a
 * single dirty bit. The pass it schedules only clears that bit, so hasPendingBindings turns false
 * again.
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

import bible.offline.lite.kjvbible.R;

public class TopicDialogBinding extends DialogTopicBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_layout, 1);
    sViewsWithIds.put(R.id.topic_title_icon, 2);
    sViewsWithIds.put(R.id.close_btn, 3);
    // The message id comes from a library R class rather than the app's own; like the other ids,
    // it only fixes the view's slot, here slot 4.
    sViewsWithIds.put(com.dradaza.bible.adsystem.R.id.message, 4);
    sViewsWithIds.put(R.id.topic_btn_layout, 5);
    sViewsWithIds.put(R.id.topic_btn_negative, 6);
    sViewsWithIds.put(R.id.topic_btn_positive_layout, 7);
    sViewsWithIds.put(R.id.topic_btn_positive_icon, 8);
    sViewsWithIds.put(R.id.topic_btn_positive, 9);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1L;

  public TopicDialogBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private TopicDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three ImageViews (slots 3, 8 and 2), three LinearLayouts (slots 1, 5 and 7) and three
    // TextViews (slots 4, 6 and 9) share types. Only the argument order decides which field
    // receives each one.
    super(bindingComponent, root, 0,
        (ImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[4],
        (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[9],
        (ImageView) bindings[8], (LinearLayout) bindings[7], (ImageView) bindings[2]);
    this.rootLayout = (FrameLayout) bindings[0];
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
