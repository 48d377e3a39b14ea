/*
 * Fetches one order's detail with a GET to "merchant/orders/detail" on the
 * SDomain.getSupplyPoint() base, sending orderId with the token header, and parses the reply into
 * OrderInfoResult.
 */
package com.prinorio.cooperate.request.purchase;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.SDomain;

public class GetOrderInfoRequest extends PostJsonResultRequest<OrderInfoResult> {

    public GetOrderInfoRequest(int orderId,
                               Response.Listener<OrderInfoResult> listener,
                               Response.ErrorListener errorListener) {
        super(Method.GET, SDomain.getSupplyPoint(), "merchant/orders/detail", listener, errorListener);
        putTokenToHeader();
        // Because orderId is an int, a value is always sent; there is no absent case as with the
        // optional discount ids.
        mRequestArgs.put("orderId", orderId);
    }

    @Override
    protected Response<OrderInfoResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, OrderInfoResult.class);
    }
}
