/*
 * Issues a GET to "v/discount/getDiscountActivities" but parses the reply as
 * GetAddOrUpdateActivityInfoRequestRes. smiid comes from the cached user entry, and activityid and
 * pageid are each sent only when non-null.
 */
package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getAddOrUpdateActivityInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetDiscountActivitiesReq extends PostJsonResultRequest<GetAddOrUpdateActivityInfoRequestRes> {
    public static final String URL_0 = "v/discount/getDiscountActivities";

    /**
     * The parameter order differs from the getDiscountActivities class of the same name: listeners
     * come first, then pageId and activityId, both nullable.
     */
    public GetDiscountActivitiesReq(Response.Listener<GetAddOrUpdateActivityInfoRequestRes> listener, Response.ErrorListener errorListener,String pageId, String activityId) {
        super(Method.GET, URL_0, listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        if (activityId != null) {
            mRequestArgs.put("activityid", activityId);
        }
        // The key here is the lowercase "pageid", while the class of the same name in the
        // getDiscountActivities package writes "pageId".
        if(pageId!=null){
            mRequestArgs.put("pageid", pageId);
        }
    }


    @Override
    protected Response<GetAddOrUpdateActivityInfoRequestRes> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetAddOrUpdateActivityInfoRequestRes.class);
    }
}
