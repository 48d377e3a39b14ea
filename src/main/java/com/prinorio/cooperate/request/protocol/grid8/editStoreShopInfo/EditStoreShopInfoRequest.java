/*
 * Builds the request that saves a store's notice and, optionally, its carousel images, then parses
 * the reply into a plain Result. The constructor fills mRequestArgs with the notice, the cached
 * store id and any image pairs, and parseNetworkResponse hands the body to parseSimpleResponse.
 */
package com.prinorio.cooperate.request.protocol.grid8.editStoreShopInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

public class EditStoreShopInfoRequest extends PostJsonResultRequest<Result> {

    public EditStoreShopInfoRequest(LiveActionUrl []liveActionUrlRequests, String smiNotice,final Response.Listener<Result> listener, final Response.ErrorListener errorListener) {
        super(2, "v/store/editStoreShopInfo", listener, errorListener);
        putTokenToHeader();
        putUserVerifyCode();
        mRequestArgs.put("smiNotice", smiNotice);
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // A null or empty array leaves the key out, so the server then receives only smiNotice and
        // smiid.
        if (liveActionUrlRequests != null && liveActionUrlRequests.length > 0) {
            mRequestArgs.put("liveActionUrlRequests", liveActionUrlRequests);
        }
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }


    /**
     * One image change: the new picture address paired with the one it replaces.
     */
    public static class LiveActionUrl {
        //新图地址
        public String latestPicUrl;
        //老图地址
        public String oldPicUrl;
    }
}
