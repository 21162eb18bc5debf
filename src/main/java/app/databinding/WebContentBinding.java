package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of a web content screen's views, including the WebView; subclasses supply the
 * concrete views.
 */
public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView contentWebView;

  /**
   * Arguments come in the order of the views' ids: content, text_content, time, title,
   * webview_content. Three are TextViews, so a subclass that swaps two misassigns them silently.
   */
  public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, LinearLayout textLayout, TextView dateText, TextView titleText,
      WebView contentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.textLayout = textLayout;
    this.dateText = dateText;
    this.titleText = titleText;
    this.contentWebView = contentWebView;
  }
}
