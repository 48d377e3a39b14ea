/*
 * Confirms the fresh order identified by foid via v/confirmOrder.do. It sends the id as decimal
 * text before the user verify code and parses the reply as a plain Result.
 */
package com.prinorio.cooperate.request.freshorder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

/**
 * 确认订单的请求
 * 
 * @name ConfirmOrderRequest
 */
public class ConfirmOrderRequest extends PostResultRequest<Result>{

    public ConfirmOrderRequest(long foid, 
            Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super("v/confirmOrder.do", listener, errorListener);
        mRequestArgs.put("foid", String.valueOf(foid));
        putUserVerifyCode();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }

}
