/*
 * Requests goods for the cached merchant smiid, optionally narrowed by two menu ids and a page id,
 * and parses the reply into MerchantGoods.
 */
package com.prinorio.cooperate.request.marketmgr;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoods;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * 未绑定条形码的商品列表请求
 */

public class GetBarcodeNullGoodsRequest extends PostJsonResultRequest<MerchantGoods>{


    public GetBarcodeNullGoodsRequest(String sgmfid,
                                      String sgmsid, String pageId, Response.Listener<MerchantGoods> listener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/store/getBarCodeNullGoods", listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // Each optional filter is sent only when it is non-null and non-empty. Passing null or an
        // empty string for all three sends smiid alone.
        if(!TextUtils.isEmpty(sgmfid)){
            mRequestArgs.put("sgmfid", sgmfid);
        }
        if(!TextUtils.isEmpty(sgmsid)){
            mRequestArgs.put("sgmsid", sgmsid);
        }
        if(!TextUtils.isEmpty(pageId)){
            mRequestArgs.put("pageId", pageId);
        }
    }

    @Override
    protected Response<MerchantGoods> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, MerchantGoods.class);
    }
}
