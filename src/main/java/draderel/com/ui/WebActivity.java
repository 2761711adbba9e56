/*
 * Shows the page at the launching intent's data URI in a WebView, titling the activity and toolbar
 * first with the URL and then with the page title once loading finishes. The WebViewClient keeps
 * every link inside this WebView, hides the progress bar when a page finishes or an error arrives,
 * and shows an error dialog on each reported failure. The close menu item finishes the activity.
 */
package draderel.com.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import draderel.com.R;

public class WebActivity extends AppCompatActivity {
    @BindView(R.id.browserProgressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.browserToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.webView)
    public WebView mWebView;
    public String tag = "WebActivity";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        setSupportActionBar(this.mToolbar);
        mProgressBar.setVisibility(View.VISIBLE);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mToolbar.setTitleTextColor(Color.parseColor("#aaffffff"));
        // The URL comes only from the intent's data, as set by the drawer's FAQ and terms entries
        // in SearchableActivity.
        String url = getIntent().getDataString();
        setTitle(url);
        mToolbar.setTitle(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView view, String url) {
                // The visibility check lets both finish and error callbacks hide the bar without
                // conflict.
                if (mProgressBar.getVisibility() == View.VISIBLE) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
                setTitle(mWebView.getTitle());
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every clicked link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public final void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                super.onReceivedError(view, req, rerr);
                if (mProgressBar.getVisibility() == View.VISIBLE) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
                // A plain dialog with an OK button that only dismisses it; the activity stays open
                // on whatever the WebView shows.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(WebActivity.this);
                builder.setTitle("Error");
                builder.setMessage("Failed to load content");
                builder.setPositiveButton("OK", null);
                builder.create().show();
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.browser_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Close finishes the activity; every item, including close, still goes on to the
        // superclass handler.
        if (item.getItemId() == R.id.action_close) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
