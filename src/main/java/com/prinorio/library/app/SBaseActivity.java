package com.prinorio.library.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.prinorio.cooperate.R;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.TitleUtil;
import com.prinorio.library.views.CustomProgressDialog;

/**
 * Base of every screen. onCreate sets the layout of setLayoutResourceID (unless it is 0 or
 * useBinding is set), then calls init, initView, initData and initAction in that order. The
 * screen is listed in SApplicationMaster from onCreate to onDestroy.
 */
public abstract class SBaseActivity extends AppCompatActivity {

    /**
     * Time between two back presses that leaves the app.
     */
    private static final long BACK_EXIT_INTERVAL = 2000;

    public AsyncHttp asyncHttp = AsyncHttp.getInstance();
    public CustomProgressDialog progressDialog;
    protected SBaseActivity mySelf = this;
    /**
     * Set when the subclass sets its content itself through data binding.
     */
    protected boolean useBinding;

    /**
     * Title bar views (ids title_text, back, execute), found whenever the content is set.
     */
    protected TextView title_tv;
    protected View back;
    protected View execute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SApplicationMaster.getInstance().openActivity(this);
        progressDialog = CustomProgressDialog.createDialog(this, null);
        int layoutId = setLayoutResourceID();
        if (!useBinding && layoutId != 0) {
            setContentView(layoutId);
        }
        init();
        initView();
        initData();
        initAction();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        title_tv = mFindViewById(R.id.title_text);
        back = mFindViewById(R.id.back);
        execute = mFindViewById(R.id.execute);
    }

    /**
     * Layout set before init; 0 for none.
     */
    protected abstract int setLayoutResourceID();

    protected void init() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initAction() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T mFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Finds the title bar; back finishes the screen.
     */
    public void initTitleUI() {
        title_tv = mFindViewById(R.id.title_text);
        back = mFindViewById(R.id.back);
        execute = mFindViewById(R.id.execute);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        fitStatusBar(mFindViewById(R.id.status_bar));
    }

    public void initTitleUI(int strRes) {
        initTitleUI();
        if (title_tv != null) {
            title_tv.setText(strRes);
        }
    }

    /**
     * Shows the title bar's right button (id execute) with the text (none for a value of 0 or
     * less) and the listener.
     */
    public void initExecute(int strRes, View.OnClickListener listener) {
        if (execute == null) {
            execute = mFindViewById(R.id.execute);
        }
        if (execute == null) {
            return;
        }
        if (strRes > 0 && execute instanceof TextView) {
            ((TextView) execute).setText(strRes);
        }
        execute.setVisibility(View.VISIBLE);
        execute.setOnClickListener(listener);
    }

    public void initExecute(View.OnClickListener listener) {
        initExecute(-1, listener);
    }

    public void hideStatusBar() {
        hideStatusBar(true);
    }

    /**
     * Hides or shows the title bar's status bar spacer (id status_bar).
     */
    public void hideStatusBar(boolean hide) {
        View statusBar = mFindViewById(R.id.status_bar);
        if (statusBar != null) {
            statusBar.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The spacer takes the status bar's height where the screen draws under it, else it is hidden.
     */
    private void fitStatusBar(View statusBar) {
        if (statusBar == null) {
            return;
        }
        if (TitleUtil.isUnderStatusBar(this)) {
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            if (params != null) {
                params.height = ScreenUtils.getStatusHeight();
                statusBar.setLayoutParams(params);
            }
            statusBar.setVisibility(View.VISIBLE);
        } else {
            statusBar.setVisibility(View.GONE);
        }
    }

    /**
     * The first back press shows a hint; a second one within two seconds closes every screen.
     */
    public void toastBack() {
        SApplicationMaster app = SApplicationMaster.getInstance();
        long now = System.currentTimeMillis();
        if (now - app.backTime > BACK_EXIT_INTERVAL) {
            app.backTime = now;
            Toast.makeText(this, R.string.lib_toast_back, Toast.LENGTH_SHORT).show();
        } else {
            app.finishAll();
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        SApplicationMaster.getInstance().closeActivity(this);
        super.onDestroy();
    }
}
