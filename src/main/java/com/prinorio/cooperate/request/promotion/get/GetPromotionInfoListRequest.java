/*
 * Fetches the list of promotions of a given type and page for the cached smiid, and parses the
 * reply into PromotionInfoList. It sends a token header and the user verify code.
 */
package com.prinorio.cooperate.request.promotion.get;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetPromotionInfoListRequest extends PostJsonResultRequest<PromotionInfoList> {

    public GetPromotionInfoListRequest(String type, String pageId, Response.Listener<PromotionInfoList> listener, Response.ErrorListener errorListener) {
        super(0, "v/promotion/getPromotionInfoList", listener, errorListener);
        putTokenToHeader();
        putUserVerifyCode();
        // smiid goes straight into mRequestArgs without String.valueOf, so it is stored as
        // whatever type getSmiid returns.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        putRequestArg("type", type);
        putRequestArg("pageId", pageId);
    }

    @Override
    protected Response<PromotionInfoList> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, PromotionInfoList.class);
    }

}
