/*
 * Collects a payment by QR code for one order. On start it requests a QR string from the server
 * for the order, pay type and trade type, and renders it into the image view. The title-bar button
 * then queries the server for the order's payment status. A success shows the payOver view, posts
 * ChangeOrderStatus(12) for "APP" trades, and after 500 ms opens the completion screen for a
 * result. When that screen returns OK, this one returns OK and finishes.
 */
package com.prinorio.cooperate.main.collection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.entry.event.ChangeOrderStatus;
import com.prinorio.cooperate.request.CodeErrorListener;
import com.prinorio.cooperate.request.collection.GetQCCodeRequest;
import com.prinorio.cooperate.request.collection.QCCodeResult;
import com.prinorio.cooperate.request.collection.QueryScanOrderStatusRequest;
import com.prinorio.cooperate.utils.EncodingUtils;
import com.prinorio.library.request.CodeError;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.MoneyTextUtil;

/**
 * 在线支付
 */
public class OnlinePayActivity extends BaseActivity {

    private TextView needCollection;
    private View payOver;
    private ImageView two_code;
    private String money;
    private String sgoid;
    private int mode;
    private String payType;
    private String tradeType;

    @Override
    protected void init() {
        sgoid = getIntent().getStringExtra("sgoid");
        money = getIntent().getStringExtra("money");
        tradeType = getIntent().getStringExtra("tradeType");
        if (tradeType == null) {
            // The trade type defaults to "NATIVE" when the caller did not pass one.
            tradeType = "NATIVE";
        }
        // A missing "mode" defaults to 0, which the next line treats like 2 and maps to ALIPAY.
        mode = getIntent().getIntExtra("mode", 0);
        payType = mode == 1 ? "WECHATPAY" : "ALIPAY";
    }

    @Override
    protected void initView() {
        initTitleUI(mode == 1 ? R.string.weixin_collection : R.string.alipay_collection);
        initExecute(R.string.refresh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payOver becomes visible only after a successful status query, so it acts as the
                // paid flag. Once it is visible, this button closes the screen instead of querying
                // again.
                if (payOver.isShown()) {
                    finish();
                } else {
                    queryScanOrderStatusRequest();
                }

            }
        });

        payOver = mFindViewById(R.id.pay_over);

        needCollection = (TextView) mFindViewById(R.id.tv_need_collection);
        two_code = (ImageView) findViewById(R.id.two_dimensional_code);
    }

    @Override
    protected void initAction() {

        // "money" must be numeric; a null or non-numeric value throws here.
        MoneyTextUtil.setText2(Double.parseDouble(money), needCollection);
        getQCCode(sgoid, payType, tradeType);
    }

    /**
     * 订单查询
     */
    private void queryScanOrderStatusRequest() {
        // The progress dialog is dismissed in the success callback and in onErrorResponse.
        progressDialog.show();
        asyncHttp.addRequest(new QueryScanOrderStatusRequest(String.valueOf(sgoid), payType, tradeType, new Response.Listener<Result>() {

            @Override
            public void onResponse(Result result) {
                progressDialog.dismiss();
                if (tradeType.equals("APP")) {
                    BaseApplication.getDefault().post(new ChangeOrderStatus(12));
                }
                payOver.setVisibility(View.VISIBLE);
                // Leaves the paid view on screen for half a second before the completion screen
                // covers it.
                payOver.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(OnlinePayActivity.this, CollectionCompletedActivity.class);
                        intent.putExtra("money", money);
                        intent.putExtra("sgoid", sgoid);
                        // CollectionCompletedActivity reads only "money"; the order id and trade
                        // type extras are not used there.
                        intent.putExtra("tradeType", "NATIVE");
                        // Request code 10 must match the check in onActivityResult.
                        startActivityForResult(intent, 10);
                    }
                }, 500L);
            }

        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                progressDialog.dismiss();
            }

            @Override
            public boolean onCodeError(CodeError codeError) {
                // Code 20001 is shown as "payment not yet completed". Returning true marks it as
                // handled, so the default handling in CodeErrorListener is skipped for this code
                // only.
                if (codeError.getResultCode() == 20001) {
                    Toast.makeText(mySelf, "支付尚未完成", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    return super.onCodeError(codeError);
                }
            }
        }));
    }

    //获取二维码
    public void getQCCode(String sgoid, String payType, String tradeType) {
        progressDialog.show();
        asyncHttp.addRequest(new GetQCCodeRequest(sgoid, payType, tradeType, new Response.Listener<QCCodeResult>() {
            @Override
            public void onResponse(QCCodeResult response) {

                // The server's QR string is encoded into a 350 by 350 bitmap, and the dialog is
                // dismissed only after the image has been set.
                Bitmap bitmap = EncodingUtils.createQRCode(response.data.getQrCode(), 350, 350, null);
                two_code.setImageBitmap(bitmap);
                progressDialog.dismiss();
            }
        }, new CodeErrorListener(this) {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                super.onErrorResponse(volleyError);
                progressDialog.dismiss();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Propagates the completion screen's OK so the caller sees the collection as finished.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_online_pay;
    }
}
