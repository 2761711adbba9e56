/*
 * Fills WebActivity's three view fields from the source view when constructed and clears them in
 * unbind.
 */
package draderel.com.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import binding.BindingUtils;

import butterknife.Unbinder;

import draderel.com.R;

/**
 * Binds the browser's progress bar, toolbar and web view by id.
 */
public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;
    // Each lookup throws during construction when the layout lacks the id or the view has another
    // class, so a mismatched layout fails here rather than at first use.
    target.mProgressBar = BindingUtils.castView(BindingUtils.findView(source, R.id.browserProgressBar, "field 'mProgressBar'"), R.id.browserProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mToolbar = BindingUtils.castView(BindingUtils.findView(source, R.id.browserToolbar, "field 'mToolbar'"), R.id.browserToolbar, "field 'mToolbar'", Toolbar.class);
    target.mWebView = BindingUtils.castView(BindingUtils.findView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    target.mProgressBar = null;
    target.mToolbar = null;
    target.mWebView = null;
    // Cleared last, so a second unbind throws NullPointerException at the first field.
    target = null;
  }
}
