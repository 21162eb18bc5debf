/*
 * Takes a progress count from a single-value Rx source and writes the percentage and the count
 * into a plan row's description. It marks the plan as finished only when the count equals the
 * total.
 */
package app.ui;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.utils.RxUtils.SimpleSingleObserver;

public class DownloadProgressObserver extends SimpleSingleObserver<Long> {
    public final PlanPartCountObserver holder;
    public final Long total;

    public DownloadProgressObserver(PlanPartCountObserver holder, Long total) {
        this.holder = holder;
        this.total = total;
    }

    @Override
    public void onSuccess(Long current) {
        // The holder now shows another plan.
        if (holder.holder.itemView.getTag(R.id.descr) != holder.bean) return;
        // Float division avoids truncating to zero: current 3 and total 12 give 25, which is shown
        // as "25%   3/12".
        int percent = (int) ((current.floatValue() / total) * 100);
        holder.holder.setText(R.id.descr, percent + "%" + "   " + current + "/" + total);
        if (current.equals(total)) {
            holder.bean.setFinishRead(true);
        } else {
            holder.bean.setFinishRead(false);
        }
    }
}
