// Stand-in for the X5 web view SDK's com.tencent.smtt.sdk.WebViewClient (not served): the
// stand-in WebView calls these from the system web view's client.
package com.tencent.smtt.sdk;

public class WebViewClient {

    /** False lets the web view load the url itself. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
