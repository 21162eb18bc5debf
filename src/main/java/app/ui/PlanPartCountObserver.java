/*
 * Receives a plan's total part count and acts only if the row still shows that plan. With zero
 * parts it hides the description. Otherwise it requests the finished count and passes it, with the
 * total, to DownloadProgressObserver.
 */
package app.ui;

import bible.offline.lite.kjvbible.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.dao.plan.PlanDbManager;
import com.dradaza.bible.entity.plan.PlanBean;
import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class PlanPartCountObserver extends SimpleSingleObserver {

    public final BaseViewHolder holder;

    public final PlanBean bean;

    public PlanPartCountObserver(PlanListAdapter adapter, BaseViewHolder holder, PlanBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onSuccess(Object integer) {
        // The holder now shows another plan.
        if (holder.itemView.getTag(R.id.descr) != bean) return;
        // The result arrives as an Object and must be a Long.
        Long part = (Long) integer;
        if (part > 0) {
            holder.setGone(R.id.descr, false);
            PlanDbManager.getInstance().getFinishedPartCount(bean.getPlanId()).subscribe(new DownloadProgressObserver(this, part));
        } else {
            holder.setGone(R.id.descr, true);
        }
    }
}
