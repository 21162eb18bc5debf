/*
 * Opens NewsDetailActivity for a tapped list item and logs analytics events. The whole adapter
 * list goes along as JSON, and the detail screen draws its recommendations from it.
 */
package com.dradaza.bible.ui.news;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dradaza.bible.entity.news.NewsInformationBean;

import app.analytics.EventTracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsItemClickListener implements OnItemClickListener {
    public final BNewsFragment fragment;

    public NewsItemClickListener(BNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Items with hot == 1 are not opened.
        if (fragment.adapter.getData().get(position).getHot() == 1) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), NewsDetailActivity.class);
        intent.putExtra("news_id", fragment.adapter.getData().get(position).getId());
        // A view type of 1 (the pinned article) sends is_from_featured. The detail screen uses it
        // to choose the Daily or Others event names.
        if (fragment.adapter.getData().get(position).getViewType() == 1) {
            intent.putExtra("is_from_featured", true);
        }
        // Copies the adapter data into a new list before serializing, so it is sent as
        // "news_list".
        List<NewsInformationBean> local = fragment.adapter.getData();
        List<NewsInformationBean> list = new ArrayList<>();
        for (NewsInformationBean localBean : local) {
            list.add(localBean);
        }
        intent.putExtra("news_list", JsonUtil.toJson(list));
        // Request code 273 is used here. The detail screen's back press returns the article as
        // "news_bean" with RESULT_OK.
        fragment.startActivityForResult(intent, 273);
        EventTracker.getInstance().logEvent("Discover_article_list");
        if (fragment.adapter.getData().get(position).getViewType() == 1) {
            EventTracker.getInstance().logEvent("Discover_fromDiscover");
        }
    }
}
