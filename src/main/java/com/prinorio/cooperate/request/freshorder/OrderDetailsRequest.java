/*
 * Fetches the details of one fresh order from v/getOrderDetails.do, sending its foid as decimal
 * text together with the user verify code. parseSimpleResponse turns the reply into an
 * OrderDetailsResult.
 */
package com.prinorio.cooperate.request.freshorder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.freshorder.OrderDetailsResult;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 订单详情
 * 
 * @name OrderDetailsRequest
 */
public class OrderDetailsRequest extends PostResultRequest<OrderDetailsResult> {

    public OrderDetailsRequest(long foid, Response.Listener<OrderDetailsResult> listener,
            Response.ErrorListener errorListener) {
        super("v/getOrderDetails.do", listener, errorListener);
        mRequestArgs.put("foid", String.valueOf(foid));
        putUserVerifyCode();
    }

    @Override
    protected Response<OrderDetailsResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, OrderDetailsResult.class);
    }

}
