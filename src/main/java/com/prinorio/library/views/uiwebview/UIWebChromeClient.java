package com.prinorio.library.views.uiwebview;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * Chrome client bound to one UIWebView; screens override the progress and title callbacks.
 */
public class UIWebChromeClient extends WebChromeClient {

    protected final UIWebView webView;

    public UIWebChromeClient(UIWebView webView) {
        this.webView = webView;
    }

    public UIWebView getWebView() {
        return webView;
    }
}
