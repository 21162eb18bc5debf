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
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final WebView contentWebView;

  /**
   * Arguments are positional, so a subclass that swaps two TextViews misassigns titles silently.
   */
  public WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout, TextView subtitleText, TextView footerText,
      WebView contentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.contentWebView = contentWebView;
  }
}
