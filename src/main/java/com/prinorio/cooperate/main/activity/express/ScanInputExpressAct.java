/*
 * Runs the scan-to-check-in screen. Each scanned code is checked for length and for duplicates
 * against InputExpressCache. It is then looked up on the server for its courier company and opened
 * in ExpInputDialog for editing. While the dialog is open the camera is paused; closing it resumes
 * and re-arms scanning. The scan area can be collapsed, which stops the camera. Confirm sends
 * SaveExpressRequest and closes the screen on success. Taps outside a focused EditText hide the
 * keyboard.
 */
package com.prinorio.cooperate.main.activity.express;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseScanActivity;
import com.prinorio.cooperate.cache.InputExpressCache;
import com.prinorio.cooperate.databinding.ActScanInputExpressBinding;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.scan.ExpressInfoRequest;
import com.prinorio.cooperate.request.scan.ExpressInfoResult;
import com.prinorio.cooperate.request.scan.SaveExpressRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.ScreenUtils;

public class ScanInputExpressAct extends BaseScanActivity implements View.OnClickListener {

    public ActScanInputExpressBinding mBinding;
    private InputExpressCache inputExpressCache = InputExpressCache.getInstance();
    private InputExpressAdapter adapter;
    private ExpInputDialog inputDialog;

    @Override
    protected void init() {
        // useBinding and the bound layout are set before the base init runs.
        useBinding = true;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_scan_input_express);
        super.init();
    }

    @Override
    public void scanSuccess(final String resCode) {
        // A null code or one longer than 25 characters is rejected with a toast. resetScanSame is
        // called before returning.
        if (resCode == null || resCode.length() > 25) {
            Toast.makeText(mySelf, "不符合规则的快递单号，请重新扫码", Toast.LENGTH_SHORT).show();
            capture.resetScanSame(1000);
            return;
        }
        for (int i = 0; i < inputExpressCache.getList().size(); i++) {
            InputExpress exp = (InputExpress) inputExpressCache.getList().get(i);
            // InputExpress.equals accepts a String, so this matches the scanned code against each
            // cached tracking number.
            if (exp.equals(resCode)) {
                Toast.makeText(mySelf, "此件已扫过", Toast.LENGTH_SHORT).show();
                capture.resetScanSame(1000);
                return;
            }
        }
        progressDialog.show();
        asyncHttp.addRequest(new ExpressInfoRequest(resCode, new Response.Listener<ExpressInfoResult>() {
            @Override
            public void onResponse(ExpressInfoResult result) {
                progressDialog.dismiss();
                // An empty company name only adds a toast; the dialog still opens so the user can
                // enter the company.
                if (TextUtils.isEmpty(result.getExpCommName())) {
                    Toast.makeText(mySelf, "未查询到该条码对应的快递公司，请手动输入", Toast.LENGTH_SHORT).show();
                }
                InputExpress obj = new InputExpress();
                obj.expressNum = resCode;
                obj.expressCompany = result.getExpCommName();
                // The new entry's number is the cache size plus one. Example: with 4 cached
                // entries it gets 5.
                obj.position = inputExpressCache.getList().size() + 1;
                inputDialog.show(obj);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // On a lookup failure the entry still opens, with the company set to the fixed
                // fallback label instead of an error message.
                InputExpress obj = new InputExpress();
                obj.expressNum = resCode;
                obj.expressCompany = "其他";
                obj.position = inputExpressCache.getList().size() + 1;
                inputDialog.show(obj);
            }
        }));
    }

    @Override
    protected void initView() {
        adapter = new InputExpressAdapter(ScanInputExpressAct.this) {
            @Override
            public boolean onItemClick(View v, InputExpress obj, ViewHolder holder, int position) {
                // Delete clicks stay with the base adapter. Any other row click pauses the camera
                // and reopens that entry in the dialog for editing.
                if (!super.onItemClick(v, obj, holder, position)) {
                    capture.onPause();
                    inputDialog.show(obj);
                }
                return true;
            }
        };
        mBinding.listview.setAdapter(adapter);
        // The dialog is created here, before any scan or click can call show on it.
        inputDialog = new ExpInputDialog(this);
        inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The camera resumes (unless the scan area is collapsed) and is re-armed whenever
                // the dialog closes. The list is refreshed only when the dialog reports valid data.
                if (!mBinding.upDownText.isSelected()) {
                    startScan();
                }
                capture.resetScanSame(100);
                if (inputDialog.validData) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initAction() {
        // All four controls route to this activity's onClick.
        View[] views = {mBinding.upDown, mBinding.addSpecial, mBinding.back, mBinding.confirm};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.up_down:
                // The selected state of upDownText records that the scan area is collapsed.
                // Expanding requests the camera before restarting the scan.
                if (mBinding.upDownText.isSelected()) {
                    mBinding.upDownText.setText("向上收起");
                    mBinding.upDownText.setSelected(false);
                    requestCamera();
                    hideScan(false);
                } else {
                    mBinding.upDownText.setText("向下展开");
                    mBinding.upDownText.setSelected(true);
                    capture.onPause();
                    hideScan(true);
                }
                break;
            case R.id.add_special:
                // Manual entry starts with no tracking number and the fallback company, numbered
                // like a scanned entry.
                InputExpress obj = new InputExpress();
                obj.expressCompany = "其他";
                obj.position = inputExpressCache.getList().size() + 1;
                capture.onPause();
                inputDialog.show(obj);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                confrim();
                break;
        }
    }

    /**
     * 确认
     */
    private void confrim() {
        // Nothing is sent when no parcel has been entered.
        if (inputExpressCache.getList().isEmpty()) {
            return;
        }
        progressDialog.show();
        asyncHttp.addRequest(new SaveExpressRequest(new Response.Listener<Result>() {
            @Override
            public void onResponse(Result result) {
                progressDialog.dismiss();
                // The screen closes only after a successful save. On error it stays open and the
                // shared CodeErrorListener handling runs.
                finish();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
            }
        }));
    }

    /**
     * 影藏扫码
     */
    private void hideScan(boolean hide) {
        if (hide) {
            this.stopScan();
        } else {
            this.startScan();
        }
        // Collapsing pushes the scan view down by a negative bottom margin of 0.62 of the screen
        // width minus 90dp. Example: width 1080px and 90dp = 270px gives -(int)(669.6 - 270) =
        // -399.
        int bottom = hide ? -(int) ((ScreenUtils.getScreenWidth() * 0.62 - ScreenUtils.dpToPx(90))) : 0;
        ((RelativeLayout.LayoutParams) mBinding.scan.getLayoutParams()).bottomMargin = bottom;
        mBinding.scan.requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and every event is still passed on to the normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Focus is cleared before the bounds check, even when the touch lands inside the
            // field.
            v.clearFocus();
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The touch is compared with the field's window location; the inequalities are strict,
            // so a touch on the edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null window token is skipped, so no input-method call is made without a window.
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
