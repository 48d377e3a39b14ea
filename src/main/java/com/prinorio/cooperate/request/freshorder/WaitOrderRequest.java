/*
 * Fetches the fresh orders waiting for confirmation from v/getWaitOrder.do, sending the user
 * verify code as the only argument. parseSimpleResponse turns the reply into a WaitOrderResult.
 */
package com.prinorio.cooperate.request.freshorder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.freshorder.WaitOrderResult;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 待确认的保鲜订单
 * 
 * @name WaitOrderRequest
 */
public class WaitOrderRequest extends PostResultRequest<WaitOrderResult>{

    public WaitOrderRequest(Response.Listener<WaitOrderResult> listener, Response.ErrorListener errorListener) {
        super("v/getWaitOrder.do", listener, errorListener);
        putUserVerifyCode();
    }

    @Override
    protected Response<WaitOrderResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, WaitOrderResult.class);
    }

}
