/*
 * Switches the current Bible to the chosen edition when the dialog is confirmed: the data file is
 * changed and the list redrawn first. After a 200 ms delay on the main thread, a task checks
 * whether the switch took effect. The dialog is dismissed last.
 */
package app.cyrobex;

import android.content.DialogInterface;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.entity.CyroBexItemBean;
import com.dradaza.bible.ui.me.CyroBexActivity;
import com.dradaza.bible.utils.TaskService;

import app.bible.support.BgmHelper;

public class SwitchEditionListener implements DialogInterface.OnClickListener {
    public final CyroBexActivity activity;
    public final CyroBexItemBean bean;

    public SwitchEditionListener(CyroBexActivity activity, CyroBexItemBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        BibleDbHelper.getInstance().changeDataFile(activity, bean.getEditionId(), bean.getEditionName(), BgmHelper.getCurrentLanguage());
        activity.adapter.notifyDataSetChanged();
        TaskService.getInstance().runInMainThreadDelay(new EditionSwitchTask(activity, bean), 200L);
        dialogInterface.dismiss();
    }
}
