/*
 * Requests the promotions endpoint for the current user and parses the reply into
 * GetPromotionsResult. It sends a token header, the user verify code and the cached smiid.
 */
package com.prinorio.cooperate.request.promotion;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetPromotionsRequest extends PostJsonResultRequest<GetPromotionsResult> {
    public GetPromotionsRequest(Response.Listener<GetPromotionsResult> listener, Response.ErrorListener errorListener) {
        super(0, "v/promotion/getPromotions", listener, errorListener);
        putTokenToHeader();
        putUserVerifyCode();
        // smiid is read through getEntry(), so a null cached entry throws NullPointerException
        // here.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
    }

    @Override
    protected Response<GetPromotionsResult> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, GetPromotionsResult.class);
    }
}
