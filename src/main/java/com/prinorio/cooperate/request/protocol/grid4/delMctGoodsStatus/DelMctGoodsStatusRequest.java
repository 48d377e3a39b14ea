/*
 * Builds the request that removes a merchant's bound goods item, identified by sgiid, sending it
 * with the verify code to URL_0 and parsing the reply as a plain Result.
 */
package com.prinorio.cooperate.request.protocol.grid4.delMctGoodsStatus;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

/**
 * @interface 删除商户绑定商品
 */
public class DelMctGoodsStatusRequest extends PostResultRequest<Result> {
    public static final String URL_0 = "v/delMctGoodsStatus.do";

    public DelMctGoodsStatusRequest(String sgiid, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(URL_0, listener, errorListener);
        putUserVerifyCode();
        mRequestArgs.put("sgiid", sgiid);
    }


    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
