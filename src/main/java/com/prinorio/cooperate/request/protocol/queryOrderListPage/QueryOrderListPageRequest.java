/*
 * Fetches one page of orders with a given status for the cached store and, on success, records
 * that page's orders in ChatUserCache. parseNetworkResponse turns the body into OrderResult, and
 * onSuccess runs the inherited handling before updating the cache.
 */
package com.prinorio.cooperate.request.protocol.queryOrderListPage;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.ChatUserCache;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.main.order.OrderResult;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class QueryOrderListPageRequest extends PostJsonResultRequest<OrderResult> {


    public QueryOrderListPageRequest(final int status,final long pageId,final Response.Listener<OrderResult> listener, final Response.ErrorListener errorListener) {
        super(0, "v/order/queryOrderListPage", listener, errorListener);
        putTokenToHeader();

        mRequestArgs.put("status", String.valueOf(status));
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // A pageId of 0 leaves the key out, so the server gets no pageId; any other value, e.g.
        // 1024, is sent as "1024".
        if (0 != pageId) {
            mRequestArgs.put("pageId", String.valueOf(pageId));
        }

    }

    @Override
    protected Response<OrderResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, OrderResult.class);
    }

    @Override
    protected void onSuccess(OrderResult result) {
        // The cache is written only after super.onSuccess returns.
        super.onSuccess(result);
        // The orders come in data, as AppOrderFragment reads them.
        ChatUserCache.getInstance().saveOrderUser(result.data == null ? null : result.data.goodsOrderResponses);
    }
}
