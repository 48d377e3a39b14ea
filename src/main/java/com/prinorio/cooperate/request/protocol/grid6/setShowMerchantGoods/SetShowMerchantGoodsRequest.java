/*
 * Builds a POST that sends a goods id and a number to the show-merchant-goods endpoint, with the
 * verify code, and parses the reply into a plain Result.
 */
package com.prinorio.cooperate.request.protocol.grid6.setShowMerchantGoods;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

public class SetShowMerchantGoodsRequest extends PostResultRequest<Result> {

    public static final String URL_0 = "v/setShowMerchantGoods.do";

    public SetShowMerchantGoodsRequest(int number,String goodsId, Response.Listener<Result> listener, Response.ErrorListener listener1) {
        super(URL_0, listener, listener1);
        mRequestArgs.put("sgiid", goodsId);
        // The number is sent as decimal text, so 3 becomes "3". The goodsId is put without a null
        // check.
        mRequestArgs.put("number", String.valueOf(number));
        putUserVerifyCode();

    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
