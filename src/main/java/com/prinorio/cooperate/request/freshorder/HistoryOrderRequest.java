/*
 * Fetches history orders from v/getHistoryOrder.do starting at startTime, parsing the reply into a
 * HistroyOrderResult. startTime is an int sent as decimal text with no unit conversion, unlike the
 * millisecond-to-second step in FreshPushInRecordRequest.
 */
package com.prinorio.cooperate.request.freshorder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.freshorder.HistroyOrderResult;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 历史订单
 * 
 * @name HistoryOrderRequest
 */
public class HistoryOrderRequest extends PostResultRequest<HistroyOrderResult>{

    public HistoryOrderRequest(int startTime, Response.Listener<HistroyOrderResult> listener, Response.ErrorListener errorListener) {
        super("v/getHistoryOrder.do", listener, errorListener);
        mRequestArgs.put("startTime", String.valueOf(startTime));
        putUserVerifyCode();
    }

    @Override
    protected Response<HistroyOrderResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, HistroyOrderResult.class);
    }

}
