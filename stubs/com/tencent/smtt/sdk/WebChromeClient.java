// Stand-in for the X5 web view SDK's com.tencent.smtt.sdk.WebChromeClient (not served): the
// stand-in WebView calls these from the system web view's chrome client.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
