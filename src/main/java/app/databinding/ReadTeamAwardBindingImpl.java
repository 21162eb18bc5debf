/*
 * Maps a scroll view of twenty-one id-bearing views into ReadTeamAwardBinding's typed fields,
 * covering four award slots, the point totals and a team member layout. It has no includes,
 * observable fields or variables, so its dirty state is a single bit. invalidateAll sets that bit,
 * hasPendingBindings reports it and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradaza.bible.views.ReadTeamAwardLayout;

public class ReadTeamAwardBindingImpl extends ReadTeamAwardBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These ids fill slots 1 to 21; slot 0 is the root, which has no entry here, giving the 22
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.read_team_award_layout, 1);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_1_point_demand, 2);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.point_num_1, 3);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_2_point_demand, 4);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.point_num_2, 5);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_3_point_demand, 6);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.point_num_3, 7);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_4_point_demand, 8);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_1_status_layout, 9);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_1_status_icon, 10);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_2_status_layout, 11);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_2_status_icon, 12);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_3_status_layout, 13);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_3_status_icon, 14);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_4_status_layout, 15);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.award_4_status_icon, 16);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.mid_layout, 17);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.total_point_num, 18);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.total_point_descr, 19);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.total_point_descr2, 20);
        sViewsWithIds.put(bible.offline.lite.kjvbible.R.id.team_member_layout, 21);
  }

  /**
   * Every bit is set until the constructor's invalidateAll leaves only 0x1.
   */
  public long mDirtyFlags = -1L;

  public ReadTeamAwardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // null includes, since the layout embeds no other binding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private ReadTeamAwardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments run award by award as demand, status icon and status layout, then the mid layout,
    // point numbers, award layout, team layout and totals. Award 4's demand in slot 8 is a
    // TextView while awards 1 to 3 use LinearLayouts, and any cast that does not match the object
    // in its slot throws ClassCastException. The 0 means no observable fields.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (ImageView) bindings[10], (FrameLayout) bindings[9], (LinearLayout) bindings[4], (ImageView) bindings[12], (FrameLayout) bindings[11], (LinearLayout) bindings[6], (ImageView) bindings[14], (FrameLayout) bindings[13], (TextView) bindings[8], (ImageView) bindings[16], (FrameLayout) bindings[15], (LinearLayout) bindings[17], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (ReadTeamAwardLayout) bindings[1], (LinearLayout) bindings[21], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[18]);
    ((ScrollView) bindings[0]).setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag and backs no field; it only makes the binding pending.
        mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is all the work there is, since there are no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
