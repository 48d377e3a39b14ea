/*
 * Base screen hosting a web view. initWebViews binds the web view, progress bar and an optional
 * refresh button, shows load progress, and copies each page title into the title view. Titles are
 * kept in a stack that back navigation pops, so the header matches the page shown. Subclasses must
 * call initWebViews after setting a layout with webview and progressbar ids, because onBackPressed
 * and onDestroy use webView.
 */
package com.prinorio.library.app;

import android.graphics.PixelFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.prinorio.cooperate.R;
import com.prinorio.library.views.uiwebview.UIWebChromeClient;
import com.prinorio.library.views.uiwebview.UIWebView;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

public abstract class BaseWebActivity extends SBaseActivity {

    public UIWebView webView;
    public View refresh;
    public boolean useWebTitle=true;//为true时标题取自webView返回的title

    public void initWebViews() {
        webView = (UIWebView) findViewById(R.id.webview);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        webView.setWebChromeClient(new UIWebChromeClient(webView) {
            @Override
            public void onProgressChanged(WebView mWebView, int i) {
                super.onProgressChanged(mWebView, i);
                // Hidden at 100 and shown again by the next load's progress.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (s != null&&useWebTitle) {
                    // The title view may be absent from the layout, so it is checked before use.
                    if (title_tv != null) {
                        title_tv.setText(s);
                    }
                    // Each received title that differs from the last one is pushed, and goBack pops
                    // one per history step, so the shown title follows navigation.
                    addTitleCache(s);
                }
            }
        });

        refresh = findViewById(R.id.refresh);
        // The refresh button is optional; layouts without one skip the listener.
        if (refresh != null) {
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refresh();
                }
            });
        }
    }

    /**
     * Stack of page titles, last one current; created on the first title.
     */
    private ArrayList<String> titlesCache;
    public FrameLayout webFrame;
    public ProgressBar progressBar;

    private void addTitleCache(String title) {
        if (titlesCache == null) {
            titlesCache = new ArrayList<>();
        }
        // Consecutive repeats are skipped, so titles A, A, B leave [A, B].
        if (!titlesCache.isEmpty() && title.equals(titlesCache.get(titlesCache.size() - 1))) {
            return;
        }
        titlesCache.add(title);
    }

    private void goBack() {
        // At least one title is kept: [A, B] becomes [A] and shows A, while [A] is left as it is.
        if (titlesCache != null && titlesCache.size() > 1) {
            titlesCache.remove(titlesCache.size() - 1);
            if (title_tv != null) {
                title_tv.setText(titlesCache.get(titlesCache.size() - 1));
            }
        }
    }

    public void refresh() {
        webView.reload();
    }

    /**
     * Appends the current time as a query so each URL differs, e.g. "a.html" becomes "a.html?"
     * followed by the millis. A URL that already has '?' gets '&' before the millis instead.
     */
    public String timeUrl(String url) {
        return url + (url.indexOf('?') >= 0 ? '&' : '?') + System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // Back moves through web history first and leaves the screen only when the web view has
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webFrame != null) {
            webFrame.removeAllViews();
        }
        // Child views are removed before destroy, and both happen before super.onDestroy.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
