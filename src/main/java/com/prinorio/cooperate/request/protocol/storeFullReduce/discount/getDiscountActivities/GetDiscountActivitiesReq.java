/*
 * Issues a GET to "v/discount/getDiscountActivities" with the cached smiid and a pageId, and
 * parses the reply into GetDiscountActivitiesRes, a list of activities.
 */
package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetDiscountActivitiesReq extends PostJsonResultRequest<GetDiscountActivitiesRes> {

    public GetDiscountActivitiesReq(String pageId, Response.Listener<GetDiscountActivitiesRes> listener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/discount/getDiscountActivities", listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // Unlike smiid, pageId goes through putRequestArg rather than mRequestArgs.put, under the
        // camel-case key "pageId".
        putRequestArg("pageId", pageId);
    }


    @Override
    protected Response<GetDiscountActivitiesRes> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetDiscountActivitiesRes.class);
    }
}
