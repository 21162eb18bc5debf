/*
 * Handles a tap on a downloaded version that is not active. When the adapter's listener is set, it
 * is treated as CyroBexActivity. The item is looked up in the activity's adapter and a
 * confirmation dialog naming the version is shown. Confirming hands the item to
 * SwitchEditionListener, and cancelling goes to CyroBexCancelListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.CyroBexItemBean;
import com.dradaza.bible.ui.me.CyroBexActivity;

import app.cyrobex.CyroBexCancelListener;
import app.cyrobex.SwitchEditionListener;

public class VersionSwitchListener implements View.OnClickListener {
    public final int position;
    public final VersionListAdapter adapter;

    public VersionSwitchListener(VersionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VersionListAdapter.VersionPickerListener listener = adapter.listener;
        if (listener != null) {
            int position = this.position;
            // the listener is the hosting activity
            CyroBexActivity activity = (CyroBexActivity) listener;
            CyroBexItemBean item = activity.adapter.versionItems.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            String message = activity.getString(R.string.bible_version_switch);
            String editionName = item.getEditionName();
            // Only the name "NVI" is shown as "KJV"; any other name appears unchanged. Calling
            // equals on the literal also handles a null name without throwing.
            builder.setMessage(String.format(message, "NVI".equals(editionName) ? "KJV" : editionName));
            builder.setPositiveButton(R.string.confirm_button, new SwitchEditionListener(activity, item));
            builder.setNegativeButton(R.string.cancel_button, new CyroBexCancelListener(activity));
            builder.create().show();
        }
    }
}
