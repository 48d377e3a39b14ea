/*
 * Builds the POST that asks the server for a scan order's payment QR code: the constructor adds
 * the user verify code and the order, pay type and trade type to the argument map, and the reply
 * is parsed into a QCCodeResult.
 */
package com.prinorio.cooperate.request.collection;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 获取收款二维码 (微信 / 支付宝) for a scan order.
 */
public class GetQCCodeRequest extends PostResultRequest<QCCodeResult> {

    public GetQCCodeRequest(String sgoid, String payType, String tradeType,
                            Response.Listener<QCCodeResult> listener, Response.ErrorListener errorListener) {
        super("market/orderPay/v/getScanOrderQRCode", listener, errorListener);
        putUserVerifyCode();
        mRequestArgs.put("sgoid", sgoid);
        mRequestArgs.put("payType", payType);
        mRequestArgs.put("tradeType", tradeType);
    }

    @Override
    protected Response<QCCodeResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, QCCodeResult.class);
    }
}
