/*
 * Fetches the goods menu for one promotion activity and parses the reply into GoodsMenu. The
 * constructor sends activityId from a RequestData holder, along with the cached smiid and a token
 * header.
 */
package com.prinorio.cooperate.request.promotion.menus.get;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetPromotionMenusRequest extends PostJsonResultRequest<GoodsMenu> {

    /**
     * Input holder of which only activityId is read; a null data argument throws
     * NullPointerException in the constructor.
     */
    public static class RequestData {
        public String activityId;
    }

    public GetPromotionMenusRequest(RequestData data, Response.Listener<GoodsMenu> listener, Response.ErrorListener errorListener) {
        super(0, "v/menu/getPromotionMenus", listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        putRequestArg("activityId", data.activityId);
    }

    @Override
    protected Response<GoodsMenu> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, GoodsMenu.class);
    }

}
