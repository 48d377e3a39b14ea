/*
 * Issues a GET to "v/discount/getAddOrUpdateActivityInfo" with the cached smiid and an optional
 * activityid, and parses the reply into GetAddOrUpdateActivityInfoRequestRes.
 */
package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getAddOrUpdateActivityInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetAddOrUpdateActivityInfoRequestReq extends PostJsonResultRequest<GetAddOrUpdateActivityInfoRequestRes> {
    public static final String URL_0 = "v/discount/getAddOrUpdateActivityInfo";

    public GetAddOrUpdateActivityInfoRequestReq(String activityId, Response.Listener<GetAddOrUpdateActivityInfoRequestRes> listener, Response.ErrorListener errorListener) {
        super(Method.GET, URL_0, listener, errorListener);
        // Only the token header is added here; putUserVerifyCode is not called, unlike the
        // discountAvtivityOper request.
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // With a null activityId, mRequestArgs holds smiid alone.
        if (activityId != null) {
            mRequestArgs.put("activityid", activityId);
        }
    }


    @Override
    protected Response<GetAddOrUpdateActivityInfoRequestRes> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetAddOrUpdateActivityInfoRequestRes.class);
    }
}
