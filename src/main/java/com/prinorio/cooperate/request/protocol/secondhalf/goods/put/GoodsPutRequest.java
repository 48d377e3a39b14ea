/*
 * Builds a PUT to the same goods path that GoodsPostRequest posts to, with identical arguments,
 * and parses the reply as a plain Result. The token goes into the header, and activityId is
 * skipped when null. goods is always put, even when the list is null or empty.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.goods.put;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

import java.util.List;

public class GoodsPutRequest extends PostJsonResultRequest<Result> {
    public static final String URL = "vheader/activity/second_half/goods";

    public GoodsPutRequest(String activityId, List<CheckStock> goods, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Method.PUT, URL, listener, errorListener);
        putTokenToHeader();
        if (activityId != null) {
            mRequestArgs.put("activityId", activityId);
        }
        mRequestArgs.put("goods", goods);
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, Result.class);
    }
}
