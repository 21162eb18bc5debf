/*
 * Binds one reading plan to a list item. setPlan stores a PlanBean, sets bit 0 of dirtyFlags and
 * asks for a rebind. executeBindings later writes the plan's name, days, image, reading,
 * description and finish values into six views. The constructor maps fourteen view slots, passes
 * twelve to the base class and keeps the plan image itself. dirtyFlags is shared by the setter and
 * the rebind pass, and every read or write of it happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.media.R;

import com.dradaza.bible.views.RoundImageView;

public class PlanItemBinding7 extends BasePlanItemBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  public final RoundImageView planImage;

  // bit 0: plan changed, bit 1: full rebind requested
  public long dirtyFlags = -1L;

  static {
    // Mapped slots start at 7 and slots 1 to 6 are absent from this map: the plan image takes slot
    // 1, and the text views whose tags are cleared in the constructor fill the rest.
    viewIdMap.put(R.id.line1, 7);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.plan_reading_text, 8);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.plan_finished_text, 9);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.plan_day_text, 10);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.line2, 11);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.goto_mydata_btn, 12);
    viewIdMap.put(bible.offline.lite.kjvbible.R.id.my_finished_progress_title, 13);
  }

  public PlanItemBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots cover the root at 0 through the highest mapped slot, 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewIdMap));
  }

  private PlanItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[12],
        (android.view.View) bindings[7],
        (android.view.View) bindings[11],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.planImage = (com.dradaza.bible.views.RoundImageView) bindings[1];
    this.planImage.setTag(null);
    // These five text views and the plan image are the views executeBindings writes to, so their
    // tags are cleared here.
    this.durationText.setTag(null);
    this.descText.setTag(null);
    this.chapterText.setTag(null);
    this.joinText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit; executeBindings tests the mask 0x3, so this bit alone
        // reapplies every plan value.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the plan variable's id. Any other id returns false, and a value that is not a PlanBean
    // fails the cast with a ClassCastException.
    if (4 == variableId) {
      setPlan((com.dradaza.bible.entity.plan.PlanBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlan(@Nullable com.dradaza.bible.entity.plan.PlanBean Plan) {
    this.plan = Plan;
    synchronized(this) {
      // The OR keeps a pending full-rebind bit: if 0x2 was already set, the flags become 0x3.
      dirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 4, the same id that setVariable accepts for the plan.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a setPlan that arrives while views are
      // updating sets a fresh bit and triggers another pass, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String planImageGetImgesJavaLangStringNull = null;
    java.lang.String stringValueOfPlanGetDays = null;
    java.lang.String planGetDescribe = null;
    java.lang.String planGetPlanName = null;
    int planGetReading = 0;
    int planGetFinish = 0;
    java.lang.String stringValueOfPlanGetReading = null;
    com.dradaza.bible.entity.plan.PlanBean plan = this.plan;
    java.lang.String stringValueOfPlanGetFinish = null;
    int planGetDays = 0;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null plan leaves the defaults: name, description and image stay null, while days,
        // reading and finish stay 0, so their views show "0".
        if (plan != null) {
          // read plan.planName
          planGetPlanName = plan.getPlanName();
          // read plan.days
          planGetDays = plan.getDays();
          // read plan.imges
          planImageGetImgesJavaLangStringNull = plan.getImges();
          // read plan.reading
          planGetReading = plan.getReading();
          // read plan.describe
          planGetDescribe = plan.getDescribe();
          // read plan.finish
          planGetFinish = plan.getFinish();
        }


        // read String.valueOf(plan.days)
        stringValueOfPlanGetDays = java.lang.String.valueOf(planGetDays);
        // read String.valueOf(plan.reading)
        stringValueOfPlanGetReading = java.lang.String.valueOf(planGetReading);
        // read String.valueOf(plan.finish)
        stringValueOfPlanGetFinish = java.lang.String.valueOf(planGetFinish);
    }
    // Days go to durationText, finish to chapterText and reading to joinText; for example, days 30
    // shows "30". The image path goes through loadImage.
    if ((dirtyFlags & 0x3L) != 0) {

      com.dradaza.bible.views.databinding.BindingAdapter.loadImage(this.planImage, planImageGetImgesJavaLangStringNull);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, stringValueOfPlanGetDays);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, planGetDescribe);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterText, stringValueOfPlanGetFinish);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.joinText, stringValueOfPlanGetReading);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, planGetPlanName);
    }
  }
}
