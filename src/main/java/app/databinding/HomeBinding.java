/*
 * Concrete binding for the home screen layout. It resolves 52 slots from the inflated tree, two of
 * which are included layouts, and passes them to MainContentBinding. Its dirty state is a bit mask
 * shared by invalidateAll, onFieldChange and executeBindings. Lifecycle, invalidate, pending-check
 * and execute calls are all forwarded to the two nested bindings, headerBinding and playerBinding.
 * The constructor links the children and tags the root before invalidating, so the first scheduled
 * rebind covers the whole tree.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class HomeBinding extends MainContentBinding  {

    /**
     * Tells mapBindings which include tags inside the root become nested bindings rather than
     * plain views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // Invalidate flag bits
    public long dirtyFlags = -1L;

    static {
        // 52 is the slot count and matches the value given to mapBindings: the root is slot 0, the
        // includes are slots 1 and 2, and the ids fill slots 3 through 51.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // Inside slot 0, the include with layout layout_new_home_entrance becomes slot 1 and
        // view_home_today_devotion becomes slot 2. The constructor casts these to
        // SingleLayoutBinding and PlanCardBinding.
        sIncludes.setIncludes(0, new String[] {"layout_new_home_entrance", "view_home_today_devotion"}, new int[] {1, 2}, new int[] {R.layout.layout_new_home_entrance, R.layout.view_home_today_devotion});
        // Ids start at 3 because slots 0 to 2 are taken by the root and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_home_top, 3);
        sViewsWithIds.put(R.id.tv_home_date, 4);
        sViewsWithIds.put(R.id.iv_home_weather, 5);
        sViewsWithIds.put(R.id.iv_home_title, 6);
        sViewsWithIds.put(R.id.iv_home_covid_19, 7);
        sViewsWithIds.put(R.id.iv_home_notification_setting_btn, 8);
        sViewsWithIds.put(R.id.notification_setting_tips_layout, 9);
        sViewsWithIds.put(R.id.fl_home_checkin, 10);
        sViewsWithIds.put(R.id.iv_home_checkin_btn, 11);
        sViewsWithIds.put(R.id.iv_home_checkin_circle, 12);
        sViewsWithIds.put(R.id.ll_home_content, 13);
        sViewsWithIds.put(R.id.tv_home_one_day, 14);
        sViewsWithIds.put(R.id.tv_home_content, 15);
        sViewsWithIds.put(R.id.share_btn_layout, 16);
        sViewsWithIds.put(R.id.btn_home_sharetext, 17);
        sViewsWithIds.put(R.id.btn_home_sharetext_image, 18);
        sViewsWithIds.put(R.id.btn_home_sharetext_text, 19);
        sViewsWithIds.put(R.id.btn_home_shareimage, 20);
        sViewsWithIds.put(R.id.btn_home_shareimage_image, 21);
        sViewsWithIds.put(R.id.btn_home_shareimage_text, 22);
        sViewsWithIds.put(R.id.read_all_btn, 23);
        sViewsWithIds.put(R.id.pray_meditate_layout, 24);
        sViewsWithIds.put(R.id.pray_stle_2_layout, 25);
        sViewsWithIds.put(R.id.goto_pray_btn, 26);
        sViewsWithIds.put(R.id.goto_pray_finish, 27);
        sViewsWithIds.put(R.id.pray_stle_1_layout, 28);
        sViewsWithIds.put(R.id.meditate_title, 29);
        sViewsWithIds.put(R.id.meditate_content, 30);
        sViewsWithIds.put(R.id.pray_title, 31);
        sViewsWithIds.put(R.id.pray_content, 32);
        sViewsWithIds.put(R.id.pray_btn, 33);
        sViewsWithIds.put(R.id.pray_finish, 34);
        sViewsWithIds.put(R.id.topic_layout, 35);
        sViewsWithIds.put(R.id.topic_title, 36);
        sViewsWithIds.put(R.id.medal_btn, 37);
        sViewsWithIds.put(R.id.topic_recyclerview, 38);
        sViewsWithIds.put(R.id.home_plan_layout, 39);
        sViewsWithIds.put(R.id.plan_title, 40);
        sViewsWithIds.put(R.id.home_plan_select_layout, 41);
        sViewsWithIds.put(R.id.home_plan_select_image, 42);
        sViewsWithIds.put(R.id.home_plan_select_rightarrow, 43);
        sViewsWithIds.put(R.id.select_plan_text, 44);
        sViewsWithIds.put(R.id.home_plan_readding_layout, 45);
        sViewsWithIds.put(R.id.voice_recommend_layout, 46);
        sViewsWithIds.put(R.id.ad_home_layout, 47);
        sViewsWithIds.put(R.id.card_quiz, 48);
        sViewsWithIds.put(R.id.quiz_enter, 49);
        sViewsWithIds.put(R.id.icon_daily_challenge, 50);
        sViewsWithIds.put(R.id.cross_word_enter, 51);
    }

    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 52-element array using both the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private HomeBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings)
    {
        // Passes 2 as the local field count, matching the two cases handled in onFieldChange.
        // Slots go in the superclass's parameter order, not index order. For example,
        // ad_home_layout is slot 47 and is passed first, as a FrameLayout.
        super(bindingComponent,
                root,
                2,
                (android.widget.FrameLayout) bindings[47],
                (android.widget.LinearLayout) bindings[20],
                (android.widget.ImageView) bindings[21],
                (android.widget.TextView) bindings[22],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.ImageView) bindings[18],
                (android.widget.TextView) bindings[19],
                (androidx.cardview.widget.CardView) bindings[48],
                (android.widget.LinearLayout) bindings[51],
                (android.widget.FrameLayout) bindings[10],
                (android.widget.TextView) bindings[26],
                (android.widget.ImageView) bindings[27],
                (android.widget.LinearLayout) bindings[39],
                (android.widget.LinearLayout) bindings[45],
                (android.widget.ImageView) bindings[42],
                (android.widget.RelativeLayout) bindings[41],
                (android.widget.ImageView) bindings[43],
                (android.widget.LinearLayout) bindings[50],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[5],
                (SingleLayoutBinding) bindings[1],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.ImageView) bindings[37],
                (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[29],
                (android.widget.FrameLayout) bindings[9],
                (android.widget.TextView) bindings[40],
                (android.widget.TextView) bindings[33],
                (android.widget.TextView) bindings[32],
                (android.widget.ImageView) bindings[34],
                (android.widget.FrameLayout) bindings[24],
                (android.widget.LinearLayout) bindings[28],
                (android.widget.LinearLayout) bindings[25],
                (android.widget.TextView) bindings[31],
                (android.widget.LinearLayout) bindings[49],
                (android.widget.TextView) bindings[23],
                (android.widget.TextView) bindings[44],
                (android.widget.LinearLayout) bindings[16],
                (android.widget.LinearLayout) bindings[35],
                (androidx.recyclerview.widget.RecyclerView) bindings[38],
                (android.widget.TextView) bindings[36],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[14],
                (PlanCardBinding) bindings[2],
                (android.widget.FrameLayout) bindings[46]);

        // Registers the nested binding with this one as its container, so a rebind the child
        // requests goes through this binding.
        setContainedBinding(this.headerBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        // The second nested binding gets the same container link.
        setContainedBinding(this.playerBinding);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the initial dirty bit and cascades the invalidation to both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it. Bit 0x4 marks a full invalidate
                // and is separate from the 0x1 and 0x2 bits that onFieldChange sets for the two
                // children.
                dirtyFlags = 0x4L;
        }
        // The children are invalidated too, because this binding's executeBindings does no view
        // work of its own and only forwards to them.
        headerBinding.invalidateAll();
        playerBinding.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit of its own is set. For example, after onFieldChange sets 0x2 the mask
        // is nonzero, so this returns true without asking the children.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise, pending work in either child also makes this binding pending.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (playerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to both nested bindings so they observe the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        playerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the PlanCardBinding child and 1 is the SingleLayoutBinding child. Any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
            {
                PlanCardBinding variable = (PlanCardBinding) object;
                // Only fieldId 0 sets bit 0x1 and returns true, which tells the caller a rebind is
                // wanted. Any other field id changes nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 :
            {
                SingleLayoutBinding variable = (SingleLayoutBinding) object;
                // Same rule for the second child, but with bit 0x2, so changes from the two
                // children stay distinct in the mask.
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read: whichever bits were set, the work is the
            // same, namely running the two children.
            dirtyFlags = 0L;
        }
        // headerBinding runs before playerBinding.
        executeBindingsOn(headerBinding);
        // Each child runs its own pending bindings after this binding's flags are cleared, header
        // first and then player.
        executeBindingsOn(playerBinding);
    }
}
