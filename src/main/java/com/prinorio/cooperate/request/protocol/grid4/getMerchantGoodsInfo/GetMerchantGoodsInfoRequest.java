/*
 * Builds the request for one merchant goods item's details, sending sgiid with the verify code to
 * URL_0 and parsing the reply directly into MerchantGoodsInfo.
 */
package com.prinorio.cooperate.request.protocol.grid4.getMerchantGoodsInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfo;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * @interface 商户商品详情
 */
public class GetMerchantGoodsInfoRequest extends PostResultRequest<MerchantGoodsInfo> {
    public static final String URL_0 = "v/getMerchantGoodsInfo.do";


    public GetMerchantGoodsInfoRequest(String sgiid, Response.Listener<MerchantGoodsInfo> listener, Response.ErrorListener errorListener) {
        super(URL_0, listener, errorListener);
        putUserVerifyCode();
        mRequestArgs.put("sgiid", sgiid);
    }


    @Override
    protected Response<MerchantGoodsInfo> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, MerchantGoodsInfo.class);
    }
}
