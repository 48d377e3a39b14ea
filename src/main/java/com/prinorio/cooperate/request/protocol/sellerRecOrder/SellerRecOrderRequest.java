/*
 * Builds a request to v/sellerRecOrder.do with the same arguments as SellerConfirmSendOrderRequest
 * and parses the reply as a plain Result. Here oldStatus and sgoid are both put without a check,
 * so a null for either still reaches mRequestArgs. Only newStatus is skipped when null.
 */
package com.prinorio.cooperate.request.protocol.sellerRecOrder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

/**
 * 卖家验货
 */
public class SellerRecOrderRequest extends PostResultRequest<Result> {
    private final static String URL = "v/sellerRecOrder.do";

    public SellerRecOrderRequest(String oldStatus, String newStatus, String sgoid, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(URL, listener, errorListener);
        putUserVerifyCode();
        mRequestArgs.put("oldStatus", oldStatus);
        mRequestArgs.put("sgoid", sgoid);
        if (newStatus != null) {
            mRequestArgs.put("newStatus", newStatus);
        }
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, Result.class);
    }
}
