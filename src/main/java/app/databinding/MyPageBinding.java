/*
 * Connects a layout with a LinearLayout root and 61 identified views to the fields of
 * MainTabBinding. The static table gives each view ID a slot, and mapBindings fills a 62-slot
 * array from the view tree. The private constructor then casts each slot to the type the matching
 * superclass parameter declares and passes them in that parameter order. After the root's tag is
 * cleared and this binding is attached to the root, invalidateAll schedules a pass. The layout has
 * no variables or expressions, so that pass only resets mDirtyFlags, which is all
 * hasPendingBindings reports on.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

public class MyPageBinding extends MainTabBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 61 with no gaps, and slot 0 is left for the root. Adding a view
        // therefore means taking slot 62 and raising the array length passed to mapBindings to 63.
        // put replaces the value for a repeated key, so a duplicated ID would leave one slot
        // unfilled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_icon, 1);
        sViewsWithIds.put(R.id.iv_my_icon, 2);
        sViewsWithIds.put(R.id.iv_icon_top, 3);
        sViewsWithIds.put(R.id.iv_icon_camera, 4);
        sViewsWithIds.put(R.id.user_info_layout, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.login_layout, 7);
        sViewsWithIds.put(R.id.login_enter, 8);
        sViewsWithIds.put(R.id.login_register, 9);
        sViewsWithIds.put(R.id.logout_layout, 10);
        sViewsWithIds.put(R.id.icon_exit, 11);
        sViewsWithIds.put(R.id.user_data_layout, 12);
        sViewsWithIds.put(R.id.read_time_descr, 13);
        sViewsWithIds.put(R.id.read_time, 14);
        sViewsWithIds.put(R.id.read_time_unit, 15);
        sViewsWithIds.put(R.id.read_percent_descr, 16);
        sViewsWithIds.put(R.id.pray_count, 17);
        sViewsWithIds.put(R.id.pray_count_unit, 18);
        sViewsWithIds.put(R.id.note_layout, 19);
        sViewsWithIds.put(R.id.bookmark_layout, 20);
        sViewsWithIds.put(R.id.highlight_layout, 21);
        // From here, each menu row takes a RelativeLayout slot, then its icon, then its label. The
        // point and bible edition rows add a value text, and the news row adds an icon frame and a
        // count text.
        sViewsWithIds.put(R.id.ll_my_item_plan, 22);
        sViewsWithIds.put(R.id.plan_icon, 23);
        sViewsWithIds.put(R.id.tv_my_item_plan, 24);
        sViewsWithIds.put(R.id.ll_my_item_point, 25);
        sViewsWithIds.put(R.id.point_icon, 26);
        sViewsWithIds.put(R.id.tv_my_item_point, 27);
        sViewsWithIds.put(R.id.point_num, 28);
        sViewsWithIds.put(R.id.ll_my_item_bibleedition, 29);
        sViewsWithIds.put(R.id.bibleedition_icon, 30);
        sViewsWithIds.put(R.id.tv_my_item_bibleedition, 31);
        sViewsWithIds.put(R.id.bibleedition_name, 32);
        sViewsWithIds.put(R.id.ll_my_item_news, 33);
        sViewsWithIds.put(R.id.news_icon_layout, 34);
        sViewsWithIds.put(R.id.news_icon, 35);
        sViewsWithIds.put(R.id.tv_my_item_news_num, 36);
        sViewsWithIds.put(R.id.tv_my_item_news, 37);
        sViewsWithIds.put(R.id.ll_my_item_pushsetting, 38);
        sViewsWithIds.put(R.id.pushsetting_icon, 39);
        sViewsWithIds.put(R.id.tv_my_item_pushsetting, 40);
        sViewsWithIds.put(R.id.ll_my_item_readteam, 41);
        sViewsWithIds.put(R.id.readteam_icon, 42);
        sViewsWithIds.put(R.id.tv_my_item_readteam, 43);
        sViewsWithIds.put(R.id.ll_my_item_feedback, 44);
        sViewsWithIds.put(R.id.feedback_icon, 45);
        sViewsWithIds.put(R.id.tv_my_item_feedback, 46);
        sViewsWithIds.put(R.id.ll_my_item_openfacebook, 47);
        sViewsWithIds.put(R.id.facebook_icon, 48);
        sViewsWithIds.put(R.id.tv_my_item_openfacebook, 49);
        sViewsWithIds.put(R.id.ll_my_item_share, 50);
        sViewsWithIds.put(R.id.share_icon, 51);
        sViewsWithIds.put(R.id.tv_my_item_share, 52);
        sViewsWithIds.put(R.id.ll_my_item_present, 53);
        sViewsWithIds.put(R.id.present_icon, 54);
        sViewsWithIds.put(R.id.tv_my_item_present, 55);
        sViewsWithIds.put(R.id.ll_my_item_removead, 56);
        sViewsWithIds.put(R.id.removead_icon, 57);
        sViewsWithIds.put(R.id.tv_my_item_removead, 58);
        sViewsWithIds.put(R.id.ll_my_item_voice_pay, 59);
        sViewsWithIds.put(R.id.shop_icon, 60);
        sViewsWithIds.put(R.id.tv_my_item_shop, 61);
    }

    public MyPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 62 is one more than the highest slot, 61; mapBindings needs room for every index in the
        // table plus the root at 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }
    private MyPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MainTabBinding's parameter order, which is not slot order: the first is
        // slot 30, a RedPointImageView, and the last is slot 6, the user_name TextView. Reordering
        // one side without the other shifts views into the wrong fields where neighbouring types
        // match. Where they do not match, it throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (com.dradaza.bible.views.RedPointImageView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[20]
            , (com.dradaza.bible.views.RedPointImageView) bindings[48]
            , (com.dradaza.bible.views.RedPointImageView) bindings[45]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dradaza.bible.views.RedPointImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[19]
            , (com.dradaza.bible.views.RedPointImageView) bindings[23]
            , (com.dradaza.bible.views.RedPointImageView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[54]
            , (com.dradaza.bible.views.RedPointImageView) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.dradaza.bible.views.RedPointImageView) bindings[42]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[51]
            , (com.dradaza.bible.views.RedPointImageView) bindings[60]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // This runs after the setTag(null) on the root, so that clear comes first and whatever
        // setRootTag stores on the root is left in place.
        setRootTag(root);
        // mDirtyFlags holds all 64 bits set once super() returns; this call lowers it to 1 and
        // schedules a pass. The flag is nonzero either way, so hasPendingBindings returns true
        // until that pass reaches executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock is taken in hasPendingBindings and executeBindings, so reads and writes of
        // the long flag never interleave.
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
        // This is false for every field: nothing observable is bound, so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions there is nothing to push into views. Clearing the flag is the whole
        // pass, and afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
