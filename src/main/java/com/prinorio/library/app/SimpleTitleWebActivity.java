package com.prinorio.library.app;

import android.text.TextUtils;

import com.prinorio.cooperate.R;

/**
 * Shows the page of the "url" extra under a title bar that follows the page title.
 */
public class SimpleTitleWebActivity extends BaseWebActivity {

    @Override
    protected int setLayoutResourceID() {
        return R.layout.lib_activity_simple_title_web;
    }

    @Override
    protected void initView() {
        initTitleUI();
        initWebViews();
    }

    @Override
    protected void initAction() {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
