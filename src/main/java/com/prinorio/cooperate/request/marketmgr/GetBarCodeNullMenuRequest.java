/*
 * GETs the goods menu tree for the current merchant, identified by the cached smiid and filtered
 * by a caller-supplied type. The reply is parsed into GoodsMenu.
 */
package com.prinorio.cooperate.request.marketmgr;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * 未绑定条形码的商品分类树
 */

public class GetBarCodeNullMenuRequest extends PostJsonResultRequest<GoodsMenu>{
    public GetBarCodeNullMenuRequest(int type, Response.Listener<GoodsMenu> acionListener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/menu/getBarCodeNullMenu", acionListener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // The type is sent as given, with no -1 check, so every call carries a type value.
        mRequestArgs.put("type", type);
    }

    @Override
    protected Response<GoodsMenu> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GoodsMenu.class);
    }
}
