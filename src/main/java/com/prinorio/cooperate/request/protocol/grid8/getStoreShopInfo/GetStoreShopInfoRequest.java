/*
 * Fetches the current store's shop profile and parses the reply into GetStoreShopInfoResult.
 */
package com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetStoreShopInfoRequest extends PostJsonResultRequest<GetStoreShopInfoResult> {

    public GetStoreShopInfoRequest(final Response.Listener<GetStoreShopInfoResult> listener, final Response.ErrorListener errorListener) {
        super(0, "v/store/getStoreShopInfo", listener, errorListener);
        putTokenToHeader();
        // The store id is read from UserCache when the request is built, so a request built before
        // a login change still carries the old id; unlike the edit request, no user verify code is
        // added.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
    }

    @Override
    protected Response<GetStoreShopInfoResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetStoreShopInfoResult.class);
    }
}
