package com.prinorio.library.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.utils.ScreenUtils;
import com.prinorio.library.utils.TitleUtil;
import com.prinorio.library.views.CustomProgressDialog;

/**
 * Base of the app's fragments. onCreateView inflates setLayoutResourceID into mContentView
 * (unless it is 0 or useBinding is set), then calls init, initView, initData and initAction in that
 * order. asyncHttp exists from construction, so requests may be sent before the view.
 */
public abstract class SBaseFragment extends Fragment {

    public AsyncHttp asyncHttp = AsyncHttp.getInstance();
    public CustomProgressDialog progressDialog;
    /**
     * Set when the subclass inflates its view itself through data binding.
     */
    protected boolean useBinding;
    protected View mContentView;

    /**
     * Title bar views (ids title_text, back, execute), found once the view is inflated.
     */
    protected TextView title_tv;
    protected View back;
    protected View execute;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = setLayoutResourceID();
        if (!useBinding && layoutId != 0) {
            mContentView = inflater.inflate(layoutId, container, false);
            title_tv = mFindViewById(R.id.title_text);
            back = mFindViewById(R.id.back);
            execute = mFindViewById(R.id.execute);
        }
        init();
        initView();
        initData();
        initAction();
        return mContentView;
    }

    /**
     * Layout inflated before init; 0 for none.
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
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    /**
     * Finds the title bar in mContentView; back acts as the back key.
     */
    public void initTitleUI() {
        title_tv = mFindViewById(R.id.title_text);
        back = mFindViewById(R.id.back);
        execute = mFindViewById(R.id.execute);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        }
        View statusBar = mFindViewById(R.id.status_bar);
        if (statusBar != null) {
            if (getActivity() != null && TitleUtil.isUnderStatusBar(getActivity())) {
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

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
