/*
 * GETs the goods menu tree for the cached merchant smiid, filtered by smgStatus and optionally by
 * goodsValidFlag, and parses the reply into GoodsMenu.
 */
package com.prinorio.cooperate.request.marketmgr;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * 商户的商品分类树
 */
public class GetMerchantAllMenusRequest extends PostJsonResultRequest<GoodsMenu> {

    public GetMerchantAllMenusRequest(int goodsValidFlag, int smgStatus, Response.Listener<GoodsMenu> listener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/menu/getMerchantAllMenus", listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("smiid" , UserCache.getInstance().getEntry().getSmiid());
        // smgStatus has no sentinel and is sent on every call, even when it is -1, whereas
        // goodsValidFlag is dropped when it is -1.
        mRequestArgs.put("smgStatus" , smgStatus);
        if(goodsValidFlag!= -1){
            mRequestArgs.put("goodsValidFlag" , goodsValidFlag);
        }
    }

    @Override
    protected Response<GoodsMenu> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GoodsMenu.class);
    }
}
