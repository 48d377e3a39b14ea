/*
 * Hosts a purchase web page under the supply base URL, with the cached user's token, guid,
 * merchant id and zone code in its query. Page script calls back through AndroidModeForJs,
 * registered as android, and scan results and data go back by running script in the page. The back
 * key asks the page's Window.goBack whether to go back, close or stay.
 */
package com.prinorio.cooperate.main.activity.keyPurchase;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.mine.User;
import com.prinorio.library.app.BaseWebActivity;
import com.prinorio.library.request.SDomain;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONObject;

/**
 * 一键进货
 */
public class KeyPurchaseAct extends BaseWebActivity implements AndroidModeI {
    @Override
    protected int setLayoutResourceID() {
        return R.layout.act_key_pusrchase;
    }

    @Override
    protected void initView() {
        initWebViews();
    }

    @Override
    protected void initAction() {
        // A non-empty title extra sets the heading and clears useWebTitle; with no extra the flag
        // keeps its inherited value.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            title_tv.setText(title);
            useWebTitle = false;
        }

        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("GBK");
        // The bridge is added before loadUrl so the first page load can already see it.
        webView.addJavascriptInterface(new AndroidModeForJs(this), "android");
        String url;
        // 加载需要显示的网页
        User user = UserCache.getInstance().getEntry();

        // The page lives under the supply base URL of the settings.
        url = SDomain.getSupplyPoint() + "m/#/home?token=" + user.getToken() + "&guid=" + user.getGuid()
                + "&merchantId=" + user.getSmiid() + "&zoneCode=" + user.getZoneCode();
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that does not belong to a scan request parses to null and is ignored; a
        // cancelled or empty scan still reaches the page as an empty string.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (TextUtils.isEmpty(result.getContents())) {
                scanResult("");
            } else {
                scanResult(result.getContents());
            }
        }
    }

    @Override
    public void scanResult(String result) {
        // quote the scanned text as a JS string literal so it cannot inject script
        webView.loadUrl("javascript:Window.scanResult(" + JSONObject.quote(String.valueOf(result)) + ")");
    }

    /**
     * Numbers go in bare and the text as a quoted literal, so manner 2, text x, page 1 of 3 runs
     * setData(2,"x",1,3).
     */
    @Override
    public void setData(int manner, String result, int page, int pages) {
        webView.loadUrl("javascript:setData(" + manner + "," + JSONObject.quote(String.valueOf(result)) + ","
                + page + "," + pages + ")");
    }

    @Override
    public void doInMainThread(Runnable run) {
        KeyPurchaseAct.this.runOnUiThread(run);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    //重写返回按钮
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0) {
            webView.evaluateJavascript("javascript:Window.goBack()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // A null value, the text null (script returned nothing) or 1 lets the activity
                    // go back; 0 closes it; any other answer keeps it open.
                    if (value == null || value.equals("null") || value.equals("1")) {
                        onBackPressed();
                    }else if(value.equals("0")){
                        finish();
                    }else {
                        return;
                    }
                }

            });
            // Consuming the release keeps the activity's default back handling from also running.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
