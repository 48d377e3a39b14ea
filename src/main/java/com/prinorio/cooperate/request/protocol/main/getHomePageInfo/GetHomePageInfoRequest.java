/*
 * Loads the home dashboard figures for the cached store and parses them into
 * GetHomePageInfoResult.
 */
package com.prinorio.cooperate.request.protocol.main.getHomePageInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetHomePageInfoRequest extends PostJsonResultRequest<GetHomePageInfoResult> {

    public GetHomePageInfoRequest(final Response.Listener<GetHomePageInfoResult> listener, final Response.ErrorListener errorListener) {
        super(0, "v/store/getHomePageInfo", listener, errorListener);
        putTokenToHeader();
        // Only the store id and the token header go out, so the dashboard is fixed to whichever
        // store UserCache holds when the request is built.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
    }

    @Override
    protected Response<GetHomePageInfoResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetHomePageInfoResult.class);
    }


}
