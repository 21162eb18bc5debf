/*
 * Maps a scroll view holding nine containers of included rows, plus eighteen id-bearing views,
 * into MyDataLayoutBinding's typed fields. The ten included bindings are the observable local
 * fields 0 to 9: when one reports a change, its onChange method sets that child's dirty bit, and
 * executeBindings clears all bits and asks every child to execute its own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to the same ten children, so a new child has to
 * be added to each of them and to onFieldChange. No variables or expressions belong to this
 * binding itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dradaza.bible.views.MyDataContentLayout;

public class MyDataFragmentBindingImpl extends MyDataLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts as all ones so the binding reads as pending before the constructor's invalidateAll sets
   * only the 0x400 bit.
   */
  public long mDirtyFlags = -1L;

  static {
    // 38 slots: root 0, containers 1 to 9, included layouts 10 to 19 and id views 20 to 37; this
    // size and the count passed to mapBindings must agree.
    sIncludes = new ViewDataBinding.IncludedLayouts(38);
    sIncludes.setIncludes(1, new String[] {"view_my_data_item_layout"}, new int[] {10}, new int[] {bible.offline.lite.kjvbible.R.layout.view_my_data_item_layout});
        sIncludes.setIncludes(2, new String[] {"view_my_data_item_layout"}, new int[] {11}, new int[] {bible.offline.lite.kjvbible.R.layout.view_my_data_item_layout});
        sIncludes.setIncludes(3, new String[] {"view_my_data_item_layout"}, new int[] {12}, new int[] {bible.offline.lite.kjvbible.R.layout.view_my_data_item_layout});
        sIncludes.setIncludes(4, new String[] {"view_my_data_item_layout"}, new int[] {13}, new int[] {bible.offline.lite.kjvbible.R.layout.view_my_data_item_layout});
        sIncludes.setIncludes(5, new String[] {"view_my_data_item_layout"}, new int[] {14}, new int[] {bible.offline.lite.kjvbible.R.layout.view_my_data_item_layout});
        sIncludes.setIncludes(6, new String[] {"view_my_data_item_layout"}, new int[] {15}, new int[] {bible.offline.lite.kjvbible.R.layout.view_my_data_item_layout});
        sIncludes.setIncludes(7, new String[] {"view_my_data_item_layout"}, new int[] {16}, new int[] {bible.offline.lite.kjvbible.R.layout.view_my_data_item_layout});
        sIncludes.setIncludes(8, new String[] {"view_my_data_item_layout"}, new int[] {17}, new int[] {bible.offline.lite.kjvbible.R.layout.view_my_data_item_layout});
        // Container 9 is the only one holding two includes, the read-team layout at slot 18 and an
        // item layout at slot 19.
        sIncludes.setIncludes(9, new String[] {"view_my_data_readteam_layout", "view_my_data_item_layout"}, new int[] {18, 19}, new int[] {bible.offline.lite.kjvbible.R.layout.view_my_data_readteam_layout, bible.offline.lite.kjvbible.R.layout.view_my_data_item_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.top_layout, 20);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.read_bible_hours, 21);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.my_data_content_layout, 22);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_1_title, 23);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_1_content, 24);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.checkin_content, 25);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_2_title, 26);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_2_content, 27);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_2_lock_layout, 28);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_3_title, 29);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_3_content, 30);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_3_lock_layout, 31);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_4_title, 32);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_4_content, 33);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_4_lock_layout, 34);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_5_title, 35);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_5_lock_layout, 36);
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.step_end_title, 37);
  }

  /**
   * mapBindings walks the root once and fills a 38-slot array, which the private constructor then
   * casts into fields.
   */
  public MyDataFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  private MyDataFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow MyDataLayoutBinding's parameter order, not slot order; slot 18 is cast to
    // TitleContainerBinding and the other include slots to InfoRowBinding, and a cast that does
    // not match the object in its slot throws ClassCastException. The 10 is the number of
    // observable local fields, matching onFieldChange's cases 0 to 9.
    super(bindingComponent, root, 10, (LinearLayout) bindings[25], (InfoRowBinding) bindings[10], (InfoRowBinding) bindings[17], (MyDataContentLayout) bindings[22], (InfoRowBinding) bindings[13], (InfoRowBinding) bindings[11], (TextView) bindings[21], (InfoRowBinding) bindings[12], (InfoRowBinding) bindings[15], (TitleContainerBinding) bindings[18], (InfoRowBinding) bindings[19], (InfoRowBinding) bindings[16], (LinearLayout) bindings[24], (TextView) bindings[23], (LinearLayout) bindings[27], (FrameLayout) bindings[28], (TextView) bindings[26], (LinearLayout) bindings[30], (FrameLayout) bindings[31], (TextView) bindings[29], (LinearLayout) bindings[33], (FrameLayout) bindings[34], (TextView) bindings[32], (LinearLayout) bindings[9], (FrameLayout) bindings[36], (TextView) bindings[35], (TextView) bindings[37], (LinearLayout) bindings[20], (InfoRowBinding) bindings[14]);
    // Each included binding is registered as contained in this one, so that a rebind a child asks
    // for is routed through this binding; all ten children are registered across these calls.
    this.setContainedBinding(this.readTimeItem);
    this.setContainedBinding(this.readPercentItem);
    ((ScrollView) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    ((LinearLayout) bindings[3]).setTag(null);
    ((LinearLayout) bindings[4]).setTag(null);
    ((LinearLayout) bindings[5]).setTag(null);
    ((LinearLayout) bindings[6]).setTag(null);
    ((LinearLayout) bindings[7]).setTag(null);
    ((LinearLayout) bindings[8]).setTag(null);
    this.setContainedBinding(this.prayItem);
    this.setContainedBinding(this.noteItem);
    this.setContainedBinding(this.planItem);
    this.setContainedBinding(this.pointItem);
    this.setContainedBinding(this.userIconView);
    this.setContainedBinding(this.bibleEditionItem);
    this.setContainedBinding(this.newsItem);
    // Like the root and containers 1 to 8 above, feedbackLayout has its tag reset to null once
    // mapping has located it.
    this.feedbackLayout.setTag(null);
    this.setContainedBinding(this.contentItem);
    // invalidateAll has to come last, after every field and child is assigned, because it calls
    // into each of the ten children.
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1024 is 0x400, bit 10, which no child owns; it marks a full rebind and overwrites any
        // child bits, which executeBindings would clear anyway.
        mDirtyFlags = 1024;
    }
    // Each child is invalidated as well, so it recomputes on the rebind that requestRebind
    // schedules.
    readTimeItem.invalidateAll();
    noteItem.invalidateAll();
    planItem.invalidateAll();
    prayItem.invalidateAll();
    contentItem.invalidateAll();
    pointItem.invalidateAll();
    newsItem.invalidateAll();
    readPercentItem.invalidateAll();
    userIconView.invalidateAll();
    bibleEditionItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own bits are checked under the lock; the children are asked outside it, and
    // the first child with pending work ends the search.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (readTimeItem.hasPendingBindings()) {
        return true;
    }
    if (noteItem.hasPendingBindings()) {
        return true;
    }
    if (planItem.hasPendingBindings()) {
        return true;
    }
    if (prayItem.hasPendingBindings()) {
        return true;
    }
    if (contentItem.hasPendingBindings()) {
        return true;
    }
    if (pointItem.hasPendingBindings()) {
        return true;
    }
    if (newsItem.hasPendingBindings()) {
        return true;
    }
    if (readPercentItem.hasPendingBindings()) {
        return true;
    }
    if (userIconView.hasPendingBindings()) {
        return true;
    }
    if (bibleEditionItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables: any id and value, null included, is reported as set and nothing is
    // stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // After the base class records the owner, it is passed on to all ten children.
    super.setLifecycleOwner(lifecycleOwner);
    readTimeItem.setLifecycleOwner(lifecycleOwner);
    noteItem.setLifecycleOwner(lifecycleOwner);
    planItem.setLifecycleOwner(lifecycleOwner);
    prayItem.setLifecycleOwner(lifecycleOwner);
    contentItem.setLifecycleOwner(lifecycleOwner);
    pointItem.setLifecycleOwner(lifecycleOwner);
    newsItem.setLifecycleOwner(lifecycleOwner);
    readPercentItem.setLifecycleOwner(lifecycleOwner);
    userIconView.setLifecycleOwner(lifecycleOwner);
    bibleEditionItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0 to 9 follow the flag mapping below, and any other id falls through to
    // false; case 5 is the only one cast to TitleContainerBinding.
    switch (localFieldId) {
      case 0 :
        return onChangeReadTimeItem((InfoRowBinding) object, fieldId);
      case 1 :
        return onChangeNoteItem((InfoRowBinding) object, fieldId);
      case 2 :
        return onChangePlanItem((InfoRowBinding) object, fieldId);
      case 3 :
        return onChangePrayItem((InfoRowBinding) object, fieldId);
      case 4 :
        return onChangeContentItem((InfoRowBinding) object, fieldId);
      case 5 :
        return onChangePointItem((TitleContainerBinding) object, fieldId);
      case 6 :
        return onChangeNewsItem((InfoRowBinding) object, fieldId);
      case 7 :
        return onChangeReadPercentItem((InfoRowBinding) object, fieldId);
      case 8 :
        return onChangeUserIconView((InfoRowBinding) object, fieldId);
      case 9 :
        return onChangeBibleEditionItem((InfoRowBinding) object, fieldId);
    }
    return false;
  }

  /**
   * The same pattern holds for the nine methods below: field id 0 sets this child's bit (0x1 here,
   * doubling per child up to 0x200) and returns true to ask for a rebind, and any other id changes
   * nothing.
   */
  private boolean onChangeReadTimeItem(InfoRowBinding ReadTimeItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoteItem(InfoRowBinding NoteItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePlanItem(InfoRowBinding PlanItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePrayItem(InfoRowBinding PrayItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentItem(InfoRowBinding ContentItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * pointItem is the one TitleContainerBinding child; its bit is 0x20, flag 5.
   */
  private boolean onChangePointItem(TitleContainerBinding PointItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNewsItem(InfoRowBinding NewsItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReadPercentItem(InfoRowBinding ReadPercentItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUserIconView(InfoRowBinding UserIconView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBibleEditionItem(InfoRowBinding BibleEditionItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change reported while they execute sets a
      // new bit and is kept for the next pass.
      mDirtyFlags = 0;
    }
    // Children run in flag order, readTimeItem first and bibleEditionItem last; none of this
    // binding's own views is updated here.
    executeBindingsOn(readTimeItem);
    executeBindingsOn(noteItem);
    executeBindingsOn(planItem);
    executeBindingsOn(prayItem);
    executeBindingsOn(contentItem);
    executeBindingsOn(pointItem);
    executeBindingsOn(newsItem);
    executeBindingsOn(readPercentItem);
    executeBindingsOn(userIconView);
    executeBindingsOn(bibleEditionItem);
  }

  /* flag mapping
      flag 0 (0x1L): readTimeItem
      flag 1 (0x2L): noteItem
      flag 2 (0x4L): planItem
      flag 3 (0x8L): prayItem
      flag 4 (0x10L): contentItem
      flag 5 (0x20L): pointItem
      flag 6 (0x40L): newsItem
      flag 7 (0x80L): readPercentItem
      flag 8 (0x100L): userIconView
      flag 9 (0x200L): bibleEditionItem
      flag 10 (0x400L): null
    flag mapping end*/
}
