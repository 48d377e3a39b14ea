/*
 * Fetches the goods of a promotion filtered by menu level and parses the reply into a list of
 * CheckStock. It sends type, activity id and the three menu identifiers from RequestData, along
 * with smiid and a token header.
 */
package com.prinorio.cooperate.request.promotion.menus.get;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetPromotionSelectGoodsByMenusRequest extends PostJsonResultRequest<GetPromotionSelectGoodsByMenusResult> {

    public static class RequestData {
        public String type;
        public String activityId;
        public String sgiid;//三级菜单标识
        public String sgmfid;//一级菜单标识
        public String sgmsid;//二级菜单标识
    }

    public GetPromotionSelectGoodsByMenusRequest(RequestData data, Response.Listener<GetPromotionSelectGoodsByMenusResult> listener, Response.ErrorListener errorListener) {
        super(0, "v/promotion/getPromotionSelectGoodsByMenus", listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // No user verify code is added here, unlike in the list and promotions requests.
        putRequestArg("type", data.type);
        putRequestArg("activityId", data.activityId);
        putRequestArg("sgmfid", data.sgmfid);
        putRequestArg("sgmsid", data.sgmsid);
        // The third-level menu identifier sgiid is sent under the key pageId, not under its own
        // name.
        putRequestArg("pageId", data.sgiid);
    }

    @Override
    protected Response<GetPromotionSelectGoodsByMenusResult> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, GetPromotionSelectGoodsByMenusResult.class);
    }

}
