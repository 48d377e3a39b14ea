/*
 * Builds a POST request to v/getSpecialActivityGoods.do for the goods of one special-price
 * activity, page by page. The reply is parsed into GetSpecialActivityGoodsResult.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.getSpecialActivityGoods;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 获取特价活动商品
 */
public class GetSpecialActivityGoodsRequest extends PostResultRequest<GetSpecialActivityGoodsResult> {

    public static final String URL = "v/getSpecialActivityGoods.do";

    public GetSpecialActivityGoodsRequest(String actid, String pageid,
                                          Response.Listener<GetSpecialActivityGoodsResult> listener,
                                          Response.ErrorListener errorListener) {
        super(URL, listener, errorListener);
        putUserVerifyCode();
        // The actid parameter goes out under the key activityid. Either argument may be null, and
        // then its key is not added at all.
        if(actid != null) mRequestArgs.put("activityid", actid);
        if(pageid != null) mRequestArgs.put("pageid", pageid);

    }

    @Override
    protected com.android.volley.Response<GetSpecialActivityGoodsResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetSpecialActivityGoodsResult.class);
    }
}
