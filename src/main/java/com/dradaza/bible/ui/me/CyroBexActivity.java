/*
 * Shows the list of Bible editions, tracks their downloads and records the finished ones. onCreate
 * builds the title and language controls, requests the edition list with a callback that is given
 * this activity, starts and binds DownloadService, and registers a receiver for completed
 * downloads. refreshAdapter copies editionItems into the adapter and starts progressPoller, which
 * every 500 ms reads the first downloading URL's progress from the bound service and updates that
 * row. DownloadReceiver adds a completed edition to the saved download list once its file exists,
 * then clears the row's downloading state. The poller and the receiver both read the binder held
 * by serviceConnection, which is null until the service connects.
 */
package com.dradaza.bible.ui.me;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.bible.DaoManager;
import com.dradaza.bible.entity.CyroBexItemBean;
import com.dradaza.bible.service.DownloadService;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.MetricsUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.views.recyclerview.DividerDecoration;

import app.analytics.EventTracker;

import app.api.request.MultiplicationRequest;

import app.bible.support.BgmHelper;

import app.databinding.SelectLanguageBinding;

import app.cyrobex.CyroBexLoadCallback;

import app.net.RequestParams;

import app.ui.VersionListAdapter;

import java.io.File;
import java.util.ArrayList;

import util.DensityUtils;
import util.ScreenUtils;

public class CyroBexActivity extends BaseActivity implements View.OnClickListener, VersionListAdapter.VersionPickerListener {

    public SelectLanguageBinding binding;
    public VersionListAdapter adapter;
    public static final int defaultTag = 0;
    /**
     * Editions that the poller and the receiver search by edition URL to find a row position;
     * refreshAdapter copies them into the adapter, so these positions line up with adapter rows
     * after that copy.
     */
    public ArrayList<CyroBexItemBean> editionItems;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cyrobex_layout);

        binding.selectLanguageLayout.setVisibility(View.VISIBLE);
        // A stored true flag makes this screen switch back to the default edition database on
        // open; updateDefaultDatabase stores false again, so the switch happens once per flag set.
        boolean handleDatabase = SPUtil.getInstant().get("is_update_default_db", false);
        if (handleDatabase) {
            updateDefaultDatabase();
        }
        // title
        binding.titleLayout.titleText.setText(R.string.bible_version);
        binding.titleLayout.backBtn.setOnClickListener(this);
        // select language
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.item_cyrobex_language_layout, null, false);
        TextView selectLanguage = view.findViewById(R.id.select_language_container);
        selectLanguage.setText(getString(R.string.my_language_en));
        selectLanguage.setOnClickListener(this);
        selectLanguage.setTag("en");
        // Three cells fit in each row after 46 dp of margins: on a 1080 px wide screen where 46 dp
        // converts to 138 px, each cell is (1080 - 138) / 3 = 314 px wide.
        int textWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(46.0F)) / 3;
        int textHeight = DensityUtils.dp2px(50.0F);
        binding.selectLanguageContainer.addView(view, textWidth, textHeight);
        binding.languageHintText.setText(R.string.my_language_select);
        binding.selectBibleVersionText.setText(R.string.my_select_bible_version);
        // English only
        if (binding.selectLanguageLayout.getVisibility() == View.VISIBLE) {
            BgmHelper.getCurrentLanguage();
            binding.selectLanguageButton.setText(getString(R.string.my_language_en));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_yellow_arrow_down);
            int dp = MetricsUtils.dip2px(this, 15);
            // setCompoundDrawables draws with the bounds the drawable already has, so they are set
            // to a 15 dp square first; otherwise the arrow would have empty bounds.
            drawable.setBounds(0, 0, dp, dp);
            binding.selectLanguageButton.setCompoundDrawables(null, null, drawable, null);
            binding.selectLanguageButton.setOnClickListener(this);
        }
        // recycler view
        this.adapter = new VersionListAdapter(this);
        this.adapter.listener = this;
        binding.cyroBexRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.cyroBexRecyclerView.setLayoutManager(layoutManager);
        binding.cyroBexRecyclerView.addItemDecoration(new DividerDecoration(this, getResources().getColor(R.color.color_c3bec2), 1));
        RecyclerView.ItemAnimator itemAnimator = binding.cyroBexRecyclerView.getItemAnimator();
        // Change animations are turned off because the poller calls notifyItemChanged every 500
        // ms, and the default animator would cross-fade the row each time.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
        // load data
        RequestParams request = new MultiplicationRequest();
        request.setSaveTime(1L);
        apiClient.requestAsync(request, new CyroBexLoadCallback(this));
        // start and bind download service
        startService(new Intent(this, DownloadService.class));
        serviceConnection = new DownloadServiceConnection();
        bindService(new Intent(this, DownloadService.class), serviceConnection, 0);
        // register download receiver
        downloadReceiver = new DownloadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("bible.offline.lite.kjvbible.download.complete");
        intentFilter.addCategory(getPackageName());
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(downloadReceiver, intentFilter);
    }

    /**
     * Points the database helper at the default edition in the current language and clears the
     * flag. It then drops the DAO manager and re-initialises the helper, in that order, after the
     * file switch.
     */
    public final void updateDefaultDatabase() {
        // switch back to the default DB and re-init it
        BibleDbHelper.getInstance().changeDataFile(this, BibleDbHelper.getInstance().getDefaultEditionId(), BibleDbHelper.getInstance().getDefaultEditionName(), BgmHelper.getCurrentLanguage());
        SPUtil.getInstant().save("is_update_default_db", Boolean.FALSE);
        DaoManager.getInstance().destroy();
        BibleDbHelper.getInstance().init(this);
    }

    /**
     * Copies editionItems into the adapter only when the list is non-empty, so a null or empty
     * list leaves the current rows in place. It then removes any pending progressPoller post
     * before posting one 10 ms later, so repeated calls keep a single polling chain instead of
     * starting another.
     */
    public static void refreshAdapter(CyroBexActivity activity) {
        if (activity.editionItems != null && activity.editionItems.size() > 0) {
            activity.adapter.versionItems.clear();
            activity.adapter.versionItems.addAll(activity.editionItems);
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.progressPoller != null) {
            activity.binding.cyroBexRecyclerView.removeCallbacks(activity.progressPoller);
        }
        activity.binding.cyroBexRecyclerView.postDelayed(activity.progressPoller, 10L);
    }

    /**
     * Runs on the recycler's handler and tracks only the first URL the service reports as
     * downloading. A missing or cancelled task, or progress outside 0 to 100, gives -1. The row is
     * marked downloading only at 10 percent or more: a task at 42 sets the row to 42 and refreshes
     * that position, while a task at 5 leaves the row unchanged.
     */
    public Runnable progressPoller = new Runnable() {
        @Override
        public void run() {
            // poll the download progress to refresh the downloading item
            CyroBexItemBean downloadingBean = null;
            String editionUrl = "";
            int position = 0;

            int percent = -1;
            DownloadService.DownloadBinder binder = serviceConnection.binder;
            ArrayList<String> downloadingUrls = null;
            if (binder != null && binding != null && binding.cyroBexRecyclerView != null) {
                downloadingUrls = binder.getDownloadingUrls();
            }
            if (downloadingUrls != null && downloadingUrls.size() > 0) {
                editionUrl = downloadingUrls.get(0);
            }
            if (binder != null) {
                DownloadService.DownloadTask task = binder.service.get().downloadTasks.get(editionUrl);
                if (task != null && !task.isCancelled()) {
                    percent = task.callable.progress;
                }
                if (percent < 0 || 100 < percent) {
                    percent = -1;
                }
            }
            // An empty editionUrl skips the search, which leaves downloadingBean null, so no row
            // is updated.
            if (!TextUtils.isEmpty(editionUrl) && editionItems != null && editionItems.size() > 0) {
                for (int i = 0; i < editionItems.size(); i++) {
                    CyroBexItemBean item = editionItems.get(i);
                    if (item.getEditionUrl().equals(editionUrl)) {
                        downloadingBean = item;
                        position = i;
                        break;
                    }
                }
            }
            if (downloadingBean != null && percent >= 10) {
                downloadingBean.setDownloading(true);
                downloadingBean.setDownloadPercent(percent);
                adapter.notifyItemChanged(position);
            }
            // Reposts itself while not paused. From 0 the count drops to -1, is restored to 0, and
            // the next run is queued 500 ms later. A run during pause leaves the count at -1 and
            // ends the chain until refreshAdapter posts again.
            pendingRefreshCount--;
            if (pendingRefreshCount < 0 && !paused) {
                pendingRefreshCount++;
                binding.cyroBexRecyclerView.postDelayed(progressPoller, 500);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Leaving by back gives the caller RESULT_OK whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.select_language_btn) {
            // Toggles the language grid. Clicks on the English cell itself reach the final branch,
            // which takes no action.
            if (binding.selectLanguageContainer.getVisibility() == View.VISIBLE) {
                binding.selectLanguageContainer.setVisibility(View.GONE);
            } else {
                binding.selectLanguageContainer.setVisibility(View.VISIBLE);
                BgmHelper.getCurrentLanguage();
            }
        } else {
            v.getId();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the started service only when it is bound and reports no active downloads, so
        // downloads in progress keep running after this screen closes. The service ends only once
        // it is both stopped and unbound.
        if (serviceConnection.binder != null && serviceConnection.binder.getDownloadingUrls().size() == 0) {
            stopService(new Intent(this, DownloadService.class));
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        // Removing the pending poller post keeps it from running against this destroyed screen.
        if (binding.cyroBexRecyclerView != null) {
            if (progressPoller != null) {
                binding.cyroBexRecyclerView.removeCallbacks(progressPoller);
            }
        }
    }

    /**
     * Handles completion broadcasts by finding the row whose edition URL equals the complete_url
     * extra; a null or unknown URL matches no row and the broadcast is ignored.
     */
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("bible.offline.lite.kjvbible.download.complete".equals(action)) {

                String editionUrl = intent.getStringExtra("complete_url");
                CyroBexItemBean bean = null;
                int position = 0;
                for (int i = 0; editionItems != null && i < editionItems.size(); i++) {
                    CyroBexItemBean item = editionItems.get(i);
                    if (item.getEditionUrl().equals(editionUrl)) {
                        bean = item;
                        position = i;
                        break;
                    }
                }
                if (!TextUtils.isEmpty(editionUrl) && bean != null) {
                    String filePath = "";
                    DownloadService.DownloadBinder binder = serviceConnection.binder;
                    if (binder != null) {
                        filePath = binder.service.get().completedFiles.get(editionUrl);
                    }
                    // The edition is saved to the download list only when the service has a path
                    // for the URL and a file exists at that path; otherwise the row still stops
                    // showing as downloading.
                    if (!TextUtils.isEmpty(filePath)) {
                        if (new File(filePath).exists()) {
                            ArrayList<CyroBexItemBean> downloadDb = BibleDbHelper.getInstance().getDownloadDb();
                            if (downloadDb == null) {
                                // A null stored list starts a new one, so the first completed
                                // download is still saved.
                                downloadDb = new ArrayList<>();
                            }
                            downloadDb.add(bean);
                            BibleDbHelper.getInstance().saveDownloadDb(downloadDb);
                            EventTracker.getInstance().logEvent("account_version_downloadSuccess");
                        }
                    }
                    // The list save above happens even while the activity is finishing; only the
                    // row update is skipped.
                    if (isFinishing()) {
                        return;
                    }
                    bean.setDownloading(false);
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }

    public CyroBexActivity.DownloadServiceConnection serviceConnection;

    /**
     * Holds the binder between onServiceConnected and onServiceDisconnected; callers must handle
     * null before the connection is made and after it drops.
     */
    public final class DownloadServiceConnection implements ServiceConnection {
        public DownloadService.DownloadBinder binder;
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (DownloadService.DownloadBinder) service;
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    }

    public CyroBexActivity.DownloadReceiver downloadReceiver;
    /**
     * Counter that progressPoller reads to decide whether to reschedule itself; it sits at 0 while
     * a chain is running.
     */
    public int pendingRefreshCount = 0;
}
