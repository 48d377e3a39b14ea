/*
 * Builds a request to v/sellerConfirmSendOrder.do that carries an order's sgoid and its old and
 * new status, and parses the reply as a plain Result. It extends PostResultRequest rather than the
 * JSON variant and calls putUserVerifyCode. sgoid is always put, even when null, while oldStatus
 * and newStatus are added only when non-null.
 */
package com.prinorio.cooperate.request.protocol.sellerConfirmSendOrder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

/**
 * 卖家确认发货
 */
public class SellerConfirmSendOrderRequest extends PostResultRequest<Result> {
    public static final String URL = "v/sellerConfirmSendOrder.do";

    public SellerConfirmSendOrderRequest(String oldStatus, String newStatus, String sgoid, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(URL, listener, errorListener);
        putUserVerifyCode();
        mRequestArgs.put("sgoid", sgoid);
        if (oldStatus != null) {
            mRequestArgs.put("oldStatus", oldStatus);
        }
        if (newStatus != null) {
            mRequestArgs.put("newStatus", newStatus);
        }
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, Result.class);
    }
}
