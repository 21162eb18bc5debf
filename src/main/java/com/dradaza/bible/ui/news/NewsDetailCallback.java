/*
 * Loads a news article into the detail screen. On start the loading dialog shows, and a failure
 * only dismisses it. On success the article is stored on the activity and its audio is loaded. The
 * body then goes either to the plain-text layout or to a configured WebView, the comment badge and
 * like icon are set, a view-count request is queued and recommended news is added.
 */
package com.dradaza.bible.ui.news;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.news.NewsFlowBean;
import com.dradaza.bible.utils.TimeUtils;

import app.net.ApiResponse;
import app.net.ResponseHandler;
import api.request.NewsCountRequest;

public class NewsDetailCallback extends ResponseHandler<ApiResponse<NewsFlowBean>> {

    private final NewsDetailActivity activity;

    public NewsDetailCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }
    @Override
    public void onFailure(int statusCode, String error_msg) {
        activity.loadingDialog.dismiss();
    }
    @Override
    public void onSuccess(ApiResponse<NewsFlowBean> news) {
        // Stored before the null check, so a null payload replaces any earlier article on the
        // activity.
        activity.news = news.getData();
        activity.loadingDialog.dismiss();
        if (activity.news != null) {
            activity.recommendEnabled = true;
            activity.audioPlayer.load(activity.news.getAudioUrl());
            // A null or empty HTML body selects the text layout; any other value takes the WebView
            // path.
            if (TextUtils.isEmpty(activity.news.getContentHtml())) {
                //use the text content
                activity.topBinding.textLayout.setVisibility(View.VISIBLE);
                activity.topBinding.contentWebView.setVisibility(View.GONE);
                activity.topBinding.titleText.setText(activity.news.getTitle());
                activity.topBinding.dateText.setText(TimeUtils.getDateString(TimeUtils.utcToTimestamp(activity.news.getUpdatedAt())));
                activity.topBinding.contentText.setText(activity.news.getContent());
                // Only this branch calls loadNews from this callback.
                activity.loadNews();//加载新闻列表
            } else {
                // use html text
                activity.topBinding.textLayout.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the WebView in the layout while it stays
                // hidden.
                activity.topBinding.contentWebView.setVisibility(View.INVISIBLE);
                WebSettings webSettings = activity.topBinding.contentWebView.getSettings();
                // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
                webSettings.setJavaScriptEnabled(true);//必须如此！！！
                webSettings.setDomStorageEnabled(true);
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 设置缓存模式
                webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
                // Blocks http resources inside an https page.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                activity.topBinding.contentWebView.setVerticalScrollbarOverlay(true);
                activity.topBinding.contentWebView.setHorizontalScrollBarEnabled(false);
                activity.topBinding.contentWebView.setWebViewClient(activity.new ArticleWebViewClient());
                activity.topBinding.contentWebView.setWebChromeClient(activity.new MyWebChromeClient());
                //加载需要显示的网页
                activity.loadUrl(activity.topBinding.contentWebView, activity.news.getContentHtml());
            }
            activity.adapter.notifyDataSetChanged();
            // A count of zero or less hides the badge. The text is still set, so
            // CommentSubmitCallback can parse it and show "1" after the first comment.
            activity.binding.bottomBar.commentCount.setVisibility(activity.news.getCommentCount() <= 0 ? View.GONE : View.VISIBLE);
            activity.binding.bottomBar.commentCount.setText("" + activity.news.getCommentCount());
            // 1 means liked and gives the checked icon; any other value gives the hollow one.
            activity.binding.bottomBar.likeIcon.setImageResource(activity.news.getIsLike() == 1 ? R.drawable.icon_like_small_checked : R.drawable.icon_like_small_hollow);
            if (activity.news != null) {
                NewsCountRequest newsCountRequest = new NewsCountRequest();
                newsCountRequest.news_type = activity.news.getNewsType();
                newsCountRequest.news_id = activity.news.getId();
                // Queued with a null handler, so the reply is not read here.
                activity.apiClient.enqueueRequest(newsCountRequest, ApiResponse.class, null);
            }
            //注意先后顺序
            activity.addRecommendedNews();
        }
    }
}
