/*
 * Builds a POST that sends an activity's goods list to vheader/activity/second_half/goods and
 * parses the reply as a plain Result. The token goes into the header, and activityId is added only
 * when it is non-null. goods is put without a check, so a null or empty list still goes into
 * mRequestArgs.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.goods.post;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

import java.util.List;

public class GoodsPostRequest extends PostJsonResultRequest<Result> {
    public static final String URL = "vheader/activity/second_half/goods";

    public GoodsPostRequest(String activityId, List<CheckStock> goods, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Method.POST, URL, listener, errorListener);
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
