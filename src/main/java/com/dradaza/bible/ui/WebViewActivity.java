/*
 * Shows a web page in a WebView whose address and optional title come from the launching intent's
 * url and title extras; with no url the activity finishes at once. Nested clients keep a progress
 * bar in step with loading and keep http and https links inside the view. Every other scheme, and
 * every download, is handed to an external app. Pages can close the screen through the clientObj
 * bridge. The is_wenjuan extra disables the back key, and onDestroy tears the WebView down.
 */
package com.dradaza.bible.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.LogUtils;

import util.DensityUtils;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;

    public ImageView backButton;
    public WebView webView;
    public ProgressBar progressBar;
    /**
     * The last address loaded; it is updated when an http link is followed in place.
     */
    public String url;
    /**
     * Title from the intent. When it is empty, the page's own title fills the header instead.
     */
    public String title;
    public TextView titleText;
    public View titleLayout;
    /**
     * Set from the is_wenjuan extra. While true, the back key does nothing, so only the close
     * button or the page bridge leaves the screen.
     */
    public boolean isWenjuan;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an OK result for request code 1 reloads the current page; every other result is
            // ignored.
            if (requestCode == 1) {
                webView.reload();
            }
        }
    }

    public class PageWebViewClient extends WebViewClient {
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The bar is hidden here as well as in the progress callback, so it goes away even if
            // progress never reaches 99.
            progressBar.setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.e("errorCode = " + errorCode + " description = " + description + " failingUrl = " + failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false for an empty url lets the WebView handle it itself.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            LogUtils.i(WebViewActivity.class.getName() + " shouldOverrideUrlLoading  url = " + url);
            // The prefix test also matches https. The page is loaded here and url is updated, and
            // returning true stops the WebView from loading it a second time.
            if (url.startsWith("http")) {
                webView.loadUrl(url);
                WebViewActivity.this.url = url;
                return true;
            }

            try {
                // Other schemes go out as a browsable VIEW intent with component and selector
                // cleared. Only a browsable activity that handles the scheme can receive it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // At 99 or above the bar is hidden. Below that, the bar is shown again if it was
            // hidden and then set to the new value.
            if (newProgress >= 99) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            LogUtils.i("newProgress = " + newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The intent title takes priority; the page title is used only when no title was
            // passed.
            if (TextUtils.isEmpty(WebViewActivity.this.title)) {
                titleText.setText(title);
            }
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        }

    }

    public class ClientJsBridge {
        public final WebViewActivity activity = WebViewActivity.this;

        @JavascriptInterface
        public void finishInquiry() {
            LogUtils.i("finishInquiry");
            // Bridge methods are called off the UI thread, so finish is posted to the UI thread.
            runOnUiThread(() -> {
                finish();
            });
        }
    }

    @Override
    public void onBackPressed() {
        // While isWenjuan is set, back presses are swallowed. Otherwise the WebView's history is
        // stepped back first, and the activity closes only when there is no earlier page.
        if (isWenjuan) {
            return;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        isWenjuan = getIntent().getBooleanExtra("is_wenjuan", false);
        setContentView(R.layout.webview_layout);
        backButton = findViewById(R.id.back_btn);
        titleText = findViewById(R.id.title_text);
        titleLayout = findViewById(R.id.title_layout);
        webView = findViewById(R.id.webview_id);
        progressBar = findViewById(R.id.base_webview_progress);



        // With no title extra, the header keeps its layout text until the page reports a title.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        backButton.setOnClickListener(this);

        backButton.setPadding(DensityUtils.dp2px(13.0F)
                , DensityUtils.dp2px(13.0F)
                , DensityUtils.dp2px(13.0F)
                , DensityUtils.dp2px(13.0F));

        backButton.setImageResource(R.drawable.icon_close_black);
        // This 17 dp padding replaces the 13 dp set just above, so it is the padding the close
        // icon ends up with.
        int padding = DensityUtils.dp2px(17.0F);
        backButton.setPadding(padding, padding, padding, padding);

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A wide viewport with overview mode fits the page to the screen width. Pinch zoom works,
        // but no on-screen zoom buttons are shown.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true); //是否可以缩放
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setVerticalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
        webView.setDownloadListener(new ExternalDownloadListener());
        // Pages reach ClientJsBridge through the JavaScript object named clientObj.
        webView.addJavascriptInterface(new ClientJsBridge(), "clientObj");

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            finish();
        }
    }

    public class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {

            // The WebView does not save downloads; the link is opened by an external browsable
            // activity instead.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent, stopped, stripped of JavaScript and
            // history, and destroyed, all before super.onDestroy runs.
            if (webView.getParent() != null) {
                ViewGroup vp = (ViewGroup) webView.getParent();
                vp.removeView(webView);
            }

            webView.stopLoading();

            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
