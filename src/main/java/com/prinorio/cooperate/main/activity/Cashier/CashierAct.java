/*
 * A cashier screen. Each scanned barcode is looked up by a server request, and the returned goods
 * go into a CashierAdapter cart. The adapter's sum listener keeps the shown total and the money
 * field up to date. Goods without a barcode come back from NoCodeCashierAct through
 * onActivityResult under REQUEST_OK and are merged the same way. The xianjin, weixin and zhifubao
 * buttons send the positive-quantity goods to create an order, then open a collection or online
 * pay screen under request code 10; a RESULT_OK from that screen empties the cart.
 */
package com.prinorio.cooperate.main.activity.Cashier;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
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
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.databinding.ActCashierBinding;
import com.prinorio.cooperate.main.collection.CollectionActivity;
import com.prinorio.cooperate.main.collection.OnlinePayActivity;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.protocol.ProtocolUtil;
import com.prinorio.cooperate.request.protocol.generatorScanOrder.GeneratorScanOrderResult;
import com.prinorio.cooperate.request.protocol.generatorScanOrder.GoodsOrderDetailsRequest;
import com.prinorio.cooperate.request.protocol.getScanGoodsInfo.GetScanGoodsInfoResult;
import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.GoodsInfoResponseModel;
import com.prinorio.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CashierAct extends BaseScanActivity implements View.OnClickListener {
    ActCashierBinding mBinding;
    CashierAdapter adapter;
    /**
     * Goods most recently returned by NoCodeCashierAct, kept after they are merged into the
     * adapter.
     */
    public List<GoodsInfoResponseModel> list;
    /**
     * Order id from the last successful order request; it is reset to null once payment returns
     * RESULT_OK.
     */
    public String sgoid;
    /**
     * Latest total text from the adapter's sum listener, passed to the pay screens as "money".
     */
    public String money;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already in place for anything the base
        // class does during creation.
        useBinding = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The layout is bound before super.init() so mBinding already exists for the setup that
        // follows it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_cashier);
        super.init();
    }

    @Override
    public void scanSuccess(String code) {
        // The dialog stays up until either the success or the error listener dismisses it.
        progressDialog.show();
        asyncHttp.addRequest(ProtocolUtil.createGetScanGoodsInfoRequest(code, null, new Response.Listener<GetScanGoodsInfoResult>() {
            @Override
            public void onResponse(GetScanGoodsInfoResult result) {
                progressDialog.dismiss();
                capture.resetScanSame(1000);
                // A null result only triggers the not-found toast, because addList returns at once
                // on a null list.
                if (result.goodsInfoResponses == null)
                    Toast.makeText(mySelf, "未在您的商店中找到该条形码对应的商品", Toast.LENGTH_SHORT).show();
                adapter.addList(result.goodsInfoResponses);
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(final VolleyError error) {
                super.onErrorResponse(error);
                progressDialog.dismiss();
                // Mirrors the success path so the dialog and scanner end in the same state whether
                // or not the lookup failed.
                capture.resetScanSame(1000);
            }
        }));

    }

    @Override
    protected void initView() {
        adapter = new CashierAdapter(this);
        mBinding.listview.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        // All seven views share onClick, which tells them apart by view id.
        for (View view : new View[]{mBinding.upDown, mBinding.xianjin, mBinding.zaixian, mBinding.weixin, mBinding.zhifubao, mBinding.addSpecial, mBinding.back}) {
            view.setOnClickListener(this);
        }
        // The adapter calls this after addList and after each quantity edit, so money always holds
        // the same total string that is shown.
        adapter.setOnSumListener(new CashierAdapter.OnSumListener() {
            @Override
            public void getSum(String sum) {
                mBinding.sum.setText(sum);
                money=sum;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_special:
                Intent i = new Intent(mySelf, NoCodeCashierAct.class);
                // The goods picked there come back in onActivityResult under REQUEST_OK.
                startActivityForResult(i, REQUEST_OK);
                break;
            case R.id.up_down:
                // A selected upDownText means the scan area is collapsed, so this branch expands
                // it and resumes scanning; the else branch collapses it.
                if (mBinding.upDownText.isSelected()) {
                    mBinding.upDownText.setText("向上收起");
                    mBinding.upDownText.setSelected(false);
                    startScan();
                    hideScan(false);
                } else {
                    mBinding.upDownText.setText("向下展开");
                    mBinding.upDownText.setSelected(true);
                    capture.onPause();
                    hideScan(true);
                }
                break;
            case R.id.xianjin:
                // Cash closes the payment panel if it is open, then orders with mode "1".
                if (mBinding.payMode.isShown()) hidePay();
                sendPay("1",view.getId());
                break;
            case R.id.zaixian:
                // zaixian only toggles the panel that holds the weixin and zhifubao buttons; it
                // sends nothing.
                if (mBinding.payMode.isShown()) {
                    hidePay();
                } else {
                    showPay();
                }
                break;
            case R.id.weixin:
            case R.id.zhifubao:
                if (mBinding.payMode.isShown()) hidePay();
                // Both online buttons send mode "2"; sendPay later uses the view id to pick the
                // pay screen and its mode extra.
                sendPay("2",view.getId());
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 打开或关闭扫描
     */
    private void hideScan(boolean hide) {
        // hide true means collapse: scanning stops and the scan view is pushed down.
        if (hide) {
            stopScan();
        } else {
            startScan();
        }
        // Bottom margin of the scan view: 0 when expanded, negative when collapsed.
        int kong = 0;
        if (hide)
            //向下距离
            kong = (int) -((ScreenUtils.getScreenWidth() * 0.62) - ScreenUtils.dpToPx(90));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.scan.getLayoutParams();
        layoutParams.bottomMargin = kong;
        // The layout params are changed in place, so a layout pass has to be requested for the new
        // margin to take effect.
        mBinding.scan.requestLayout();
    }

    private void showPay() {
        // The camera is paused while the panel covers the screen; hidePay restarts it with
        // requestCamera.
        capture.onPause();
        mBinding.containerBackground.setBackgroundColor(getResources().getColor(R.color.transparent_black_light));
        mBinding.payMode.setVisibility(View.VISIBLE);
        // setOnClickListener makes the view clickable even with a null listener, so taps on the
        // panel are consumed and do not reach the views beneath it.
        mBinding.payMode.setOnClickListener(null);
    }

    private void hidePay() {
        requestCamera();
        mBinding.containerBackground.setBackgroundColor(getResources().getColor(R.color.white));
        mBinding.payMode.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on touch-down, and before the normal dispatch, so the event still reaches
        // its target afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Focus is cleared on every touch-down while an EditText holds focus, even one inside
            // it; only hiding the keyboard depends on the touch position.
            v.clearFocus();
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are strict. Example: a field at (100, 500) sized 200×50 keeps the
            // keyboard for a tap at (150, 520) but hides it at (150, 560) or on the edge y = 550.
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

    private void hideSoftInput(IBinder token) {
        // No window token means there is nothing to hide the keyboard from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void sendPay(final String mode, final int id){
        List<GoodsOrderDetailsRequest> goodsOrderDetailsRequestList = new ArrayList<>();
        // Fills the list with one detail per good whose count is above zero and returns their
        // total rounded to 2 decimals.
        String price = adapter.mappingNeedFood(goodsOrderDetailsRequestList);
        // An empty cart shows a select-goods-first toast and sends no request.
        if (goodsOrderDetailsRequestList.size() <= 0) {
            AToast.Show("请先选择商品");
            return;
        }

        progressDialog.show();
        asyncHttp.addRequest(ProtocolUtil.createGeneratorScanOrderRequest(goodsOrderDetailsRequestList,
                mode, price, new Response.Listener<GeneratorScanOrderResult>() {
                    @Override
                    public void onResponse(GeneratorScanOrderResult result) {
                        progressDialog.dismiss();
                        sgoid=result.sgoid;
                        // Without an order id no pay screen is opened; the dialog is already
                        // dismissed.
                        if(sgoid==null) return;
                        // xianjin opens CollectionActivity with no mode extra; weixin and zhifubao
                        // open OnlinePayActivity with mode 1 and 0. All three use request code 10.
                        switch (id){
                            case R.id.weixin:
                                Intent intentW = new Intent(CashierAct.this, OnlinePayActivity.class);
                                intentW.putExtra("sgoid", sgoid);
                                intentW.putExtra("money", money);
                                intentW.putExtra("mode",1);
                                intentW.putExtra("tradeType", "NATIVE");
                                startActivityForResult(intentW,10);
                                break;
                            case R.id.xianjin:
                                Intent intent = new Intent(CashierAct.this, CollectionActivity.class);
                                intent.putExtra("sgoid", sgoid);
                                intent.putExtra("money", money);
                                intent.putExtra("tradeType", "NATIVE");
                                startActivityForResult(intent,10);
                                break;
                            case R.id.zhifubao:
                                Intent intentZ = new Intent(CashierAct.this, OnlinePayActivity.class);
                                intentZ.putExtra("sgoid", sgoid);
                                intentZ.putExtra("money", money);
                                intentZ.putExtra("mode",0);
                                intentZ.putExtra("tradeType", "NATIVE");
                                startActivityForResult(intentZ,10);
                                break;
                        }
                    }
                }, new CodeErrorListener(this) {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                        progressDialog.dismiss();
                    }
                }));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful NoCodeCashierAct result is merged by addList, which adds one to zero counts
        // and combines goods with the same sgiid.
        if(requestCode==REQUEST_OK&&resultCode== RESULT_OK){
            Bundle b = data.getExtras();
            if (b != null) {
                list=b.getParcelableArrayList("list");
                adapter.addList(list);
            }
        }
        else if(requestCode==10&&resultCode==RESULT_OK){
            // map is cleared together with the list; otherwise addList would treat later scans of
            // earlier goods as duplicates and only raise counts on models no longer shown.
            adapter.setList(null);
            adapter.map.clear();
            sgoid=null;
            mBinding.sum.setText("");
            money="";
        }
    }
}
