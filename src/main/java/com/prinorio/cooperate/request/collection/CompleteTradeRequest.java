/*
 * Builds the request that completes a cash trade. The constructor hands the path
 * v/completeCashTrad.do and both listeners to PostResultRequest, calls putUserVerifyCode, then
 * stores four string arguments. parseSimpleResponse turns the reply into a CompleteTradeResult.
 */
package com.prinorio.cooperate.request.collection;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 完成结账 （现金支付）
 * 
 * @name CompleteTradeRequest
 */
public class CompleteTradeRequest extends PostResultRequest<CompleteTradeResult> {

    public CompleteTradeRequest(String tradeType, String sgoid, double receiveAmount,
            double oddChange, Response.Listener<CompleteTradeResult> listener, Response.ErrorListener errorListener) {
        super("v/completeCashTrad.do", listener, errorListener);
        putUserVerifyCode();
        mRequestArgs.put("sgoid", sgoid);
        mRequestArgs.put("tradeType", tradeType);
        // Amounts are sent as Java's double text, so 12.5 becomes "12.5" and 10 becomes "10.0".
        mRequestArgs.put("receiveAmount", String.valueOf(receiveAmount));
        mRequestArgs.put("oddChange", String.valueOf(oddChange));
    }

    @Override
    protected Response<CompleteTradeResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, CompleteTradeResult.class);
    }

}
