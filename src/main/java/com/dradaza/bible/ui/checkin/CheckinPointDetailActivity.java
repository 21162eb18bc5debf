/*
 * Lists the user's point history page by page and shows the points total. loadPoints sends the
 * current page number; the scroll listener calls onLoadNextPage, which moves page forward and
 * loads again. Each reply appends its items to the adapter and sets the footer to idle, meaning
 * more pages may follow, or to complete. A failed load moves page back so the same page is asked
 * for next time.
 */
package com.dradaza.bible.ui.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import bible.offline.lite.kjvbible.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradaza.bible.entity.checkin.CheckinPointCovertBean;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.TimeUtils;
import com.dradaza.bible.utils.ToastUtil;
import com.dradaza.bible.views.headerfooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.dradaza.bible.views.headerfooterRecyclerView.LoadMoreFooterView;
import com.dradaza.bible.views.headerfooterRecyclerView.OnListLoadNextPageListener;

import app.checkin.CheckinPointDetailCloseListener;
import app.databinding.ButtonListBinding;
import app.net.ApiResponse;
import app.net.ResponseHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.request.CheckinPointsRequest;
import response.CheckinPointListResponse;
import app.bible.support.UserSession;

import java.util.Collection;

public class CheckinPointDetailActivity extends BaseActivity implements View.OnClickListener, OnListLoadNextPageListener {
    public BaseQuickAdapter<CheckinPointCovertBean, BaseViewHolder> adapter;
    public LoadMoreFooterView loadMoreFooter;
    /**
     * Zero-based page number; it goes up before each next-page load and down again after a failed
     * one, never below zero.
     */
    public int page = 0;
    /**
     * A reply with fewer items than this marks the end of the list.
     */
    public int pageSize = 15;
    public static final int ZERO_CODE = 0;

    @Override
    public void onLoadNextPage(View view) {
        // page moves forward before loadPoints reads it, so the request asks for the new page.
        page++;
        loadPoints();
        loadMoreFooter.showLoadding();
    }

    public final void loadPoints() {
        CheckinPointsRequest request = new CheckinPointsRequest();
        request.user_id = UserSession.getInstance().getUserId();
        request.page = page;
        request.size = pageSize;
        apiClient.requestAsync(request, new ResponseHandler() {
            @Override
            public void onFinish() {
                // Only the first page uses the blocking loading dialog; later pages show progress
                // through the footer instead.
                if (page == 0 && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                if (page == 0) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(ApiResponse response) {
                CheckinPointListResponse pointListResponse = (CheckinPointListResponse) response;
                // A missing or empty page marks the footer complete and returns before the total
                // or the list are touched.
                if (pointListResponse.getData() == null || pointListResponse.getData().size() == 0) {
                    loadMoreFooter.showComplete("");
                    return;
                }
                // The total is taken from each non-empty reply, so it follows the latest page
                // loaded.
                binding.textView.setText(pointListResponse.getTotalPoints() + "");

                // With 15 items per page, a page of 15 leaves the footer idle for another load,
                // while a page of 7 marks it complete.
                if (pointListResponse.getData().size() < pageSize) {
                    loadMoreFooter.showComplete("");
                } else {
                    loadMoreFooter.showIdle();
                }
                adapter.addData((Collection) pointListResponse.getData());

            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtil.showMessage(currentActivity, R.string.service_busy_error);
                // Rolls page back so the next scroll asks for the same page again; the first page
                // stays at zero.
                if (page > 0) {
                    page--;
                }
                loadMoreFooter.showIdle();
            }
        });
    }

    public ButtonListBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkin_point_detail_layout);
        binding.includedLayout.backBtn.setImageResource(R.drawable.icon_back_dark);
        binding.includedLayout.backBtn.setOnClickListener(new CheckinPointDetailCloseListener(this));
        binding.button.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter(R.layout.item_checkin_point_detail_layout, null) {
            @Override
            public void convert(BaseViewHolder holder, Object item) {
                CheckinPointCovertBean checkinPointBean = (CheckinPointCovertBean) item;
                // An empty description with a positive day count shows the consecutive-days text;
                // any other row shows its description as it is.
                if (TextUtils.isEmpty(checkinPointBean.getDescribe()) && checkinPointBean.getDays() > ZERO_CODE) {
                    holder.setText(R.id.title, String.format(CheckinPointDetailActivity.this.getResources().getString(R.string.check_in_consecutive_days), checkinPointBean.getDays() + ""));
                } else {
                    holder.setText(R.id.title, checkinPointBean.getDescribe());
                }
                holder.setText(R.id.time, TimeUtils.getDateString(TimeUtils.utcToTimestamp(checkinPointBean.getCreatedAt())));
                // Positive points get "+" and others get "-" before the absolute value: 5 shows
                // "+5" and -3 shows "-3".
                holder.setText(R.id.point_num, (checkinPointBean.getPoint() > 0 ? "+" : "-") + Math.abs(checkinPointBean.getPoint()));
            }
        };
        binding.recyclerView.setAdapter(adapter);
        loadMoreFooter = new LoadMoreFooterView(this);
        loadMoreFooter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer sits after the rows, and the scroll listener drives its idle, loading and
        // complete states.
        adapter.addFooterView(loadMoreFooter);
        EndlessRecyclerOnScrollListener onScrollListener = new EndlessRecyclerOnScrollListener();
        onScrollListener.setOnListLoadNextPageListener(this);
        onScrollListener.setLoadMoreFooterView(loadMoreFooter);
        binding.recyclerView.addOnScrollListener(onScrollListener);
        loadPoints();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only a view with id get_point_btn opens the point-earning screen; other clicks do
        // nothing.
        if (id == R.id.get_point_btn) {
            Intent intent = new Intent(this, CheckinPointGetActivity.class);
            startActivity(intent);
        }
    }
}
