/*
 * Changes a goods item's status with a PUT that carries the token header, the user verify code,
 * the item's sgiid, the new smgStatus and the cached merchant smiid. The reply is parsed into a
 * plain Result.
 */
package com.prinorio.cooperate.request.marketmgr;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

/**
 * 设置商品状态
 */

public class SetGoodsStatusRequest extends PostJsonResultRequest<Result> {

    public SetGoodsStatusRequest(int sgiid, int smgStatus, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Method.PUT, "v/store/setMctGoodsStatus", listener, errorListener);
        putTokenToHeader();
        putUserVerifyCode();
        // Both ints are sent as given, with no -1 check, so every call sends an item id and a
        // status.
        mRequestArgs.put("sgiid" , sgiid);
        mRequestArgs.put("smgStatus" , smgStatus);
        mRequestArgs.put("smiid" , UserCache.getInstance().getEntry().getSmiid());
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
