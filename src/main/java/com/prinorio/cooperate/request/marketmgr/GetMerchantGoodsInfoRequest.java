/*
 * Loads one goods item of the current merchant with a GET, sending the cached smiid and the given
 * sgiid, and parses the reply into MerchantGoodsInfo.
 */
package com.prinorio.cooperate.request.marketmgr;

import android.support.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfo;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * 获取商品信息
 */
public class GetMerchantGoodsInfoRequest extends PostJsonResultRequest<MerchantGoodsInfo>{

    /**
     * Here sgiid is a String marked NonNull, and it is sent without any emptiness check.
     */
    public GetMerchantGoodsInfoRequest(@NonNull  String sgiid, Response.Listener<MerchantGoodsInfo> listener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/store/getMerchantGoodsInfo", listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        mRequestArgs.put("sgiid", sgiid);
    }

    @Override
    protected Response<MerchantGoodsInfo> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, MerchantGoodsInfo.class);
    }




}
