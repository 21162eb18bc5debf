/*
 * Handles the pinned-article response. It marks the bean as view type 1, stores it as the
 * fragment's pinnedNews and calls insertPinnedNews, while a null response or null data leaves the
 * fragment unchanged.
 */
package com.dradaza.bible.ui.news;

import com.dradaza.bible.entity.news.NewsInformationBean;

import app.net.ApiResponse;
import app.net.ResponseHandler;

public class NewsInfoCallback extends ResponseHandler<ApiResponse<NewsInformationBean>> {
    public final BNewsFragment fragment;

    public NewsInfoCallback(BNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(ApiResponse<NewsInformationBean> rsp) {
        if (rsp == null || rsp.getData() == null) {
            return;
        }
        NewsInformationBean data = rsp.getData();
        // View type 1 is what NewsItemClickListener reads as "featured" when the article is
        // opened.
        data.setViewType(1);
        fragment.pinnedNews = data;
        fragment.insertPinnedNews();
    }
}
