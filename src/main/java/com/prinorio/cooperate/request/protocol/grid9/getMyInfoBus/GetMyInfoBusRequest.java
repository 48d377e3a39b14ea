/*
 * Requests the signed-in merchant's personal summary, sending the cached store id and user guid,
 * and parses the reply into MyInfoResult.
 */
package com.prinorio.cooperate.request.protocol.grid9.getMyInfoBus;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetMyInfoBusRequest extends PostJsonResultRequest<MyInfoResult> {

    public GetMyInfoBusRequest(final Response.Listener<MyInfoResult> listener, final Response.ErrorListener errorListener) {
        super(0, "v/order/getMyInfoBus", listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // Both ids are read from the same UserCache entry at construction time, so they describe
        // one account.
        mRequestArgs.put("guid", UserCache.getInstance().getEntry().getGuid());
    }

    @Override
    protected Response<MyInfoResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, MyInfoResult.class);
    }


}
