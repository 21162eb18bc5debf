package app.cyrobex;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.BookChapter;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.CyroBexItemBean;
import com.dradaza.bible.ui.me.CyroBexActivity;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.ToastUtil;

import app.analytics.EventTracker;
import app.api.request.MpUserRequest;
import app.bible.support.UserSession;
import app.net.ApiResponse;

import java.util.List;

public class EditionSwitchTask implements Runnable{

    public final CyroBexActivity activity;
    public final CyroBexItemBean bean;

    public EditionSwitchTask(CyroBexActivity activity, CyroBexItemBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        // Runs 200 ms after the data file changed, so the activity may already be finishing.
        if (activity.isFinishing()) {
            return;
        }
        List<BookChapter> list = DaoManager.getInstance().loadAllInBookChapter();
        // Chapters present, with the new edition recorded as current, means it loaded. The saved
        // reading position is reset to zero and the choice is sent to the server with no response
        // handler.
        if (list != null && list.size() != 0 && BibleDbHelper.getInstance().getCurrentBibleEditionId() == bean.getEditionId()) {
            SPUtil.getInstant().save("last_time_read_chapter_id", 0L);
            SPUtil.getInstant().save("last_time_read_chapter_space", 0);
            SPUtil.getInstant().save("last_offset", 0);
            SPUtil.getInstant().save("last_position", 0);
            EventTracker.getInstance().logEvent("account_version_switch");
            MpUserRequest request = new MpUserRequest();
            request.edition_id = bean.getEditionId();
            request.edition_name = bean.getEditionName();
            request.user_id = UserSession.getInstance().getUserId();
            activity.apiClient.enqueueRequest(request, ApiResponse.class, null);
            return;
        }
        // A null or empty chapter list, or an edition whose file could not be copied, counts as a
        // failed switch. The download record is dropped and the default database restored.
        BibleDbHelper.getInstance().removeDwonloadDb(bean.getEditionId());
        activity.updateDefaultDatabase();
        // Checked again before touching the adapter and showing the toast.
        if (activity.isFinishing()) {
            return;
        }
        activity.adapter.notifyDataSetChanged();
        ToastUtil.showMessage(activity.currentActivity, R.string.failed);
    }
}
