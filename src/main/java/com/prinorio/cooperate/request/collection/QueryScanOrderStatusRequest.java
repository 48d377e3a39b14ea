/*
 * Builds a POST to Domain.QUERY_SCAN_ORDER_STATUS with the user verify code and the same three
 * order arguments that GetQCCodeRequest sends. The reply is parsed into a plain Result, so its
 * result code is the whole answer.
 */
package com.prinorio.cooperate.request.collection;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.Domain;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

/**
 * 查询扫码订单是否已支付. Result code 20001 means not paid yet.
 */
public class QueryScanOrderStatusRequest extends PostResultRequest<Result> {

    public QueryScanOrderStatusRequest(String sgoid, String payType, String tradeType,
                                       Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Domain.QUERY_SCAN_ORDER_STATUS, listener, errorListener);
        putUserVerifyCode();
        mRequestArgs.put("sgoid", sgoid);
        mRequestArgs.put("payType", payType);
        mRequestArgs.put("tradeType", tradeType);
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
