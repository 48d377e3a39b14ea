/*
 * Sends a POST to add a new goods item, with its name, picture address and sgmsid plus the cached
 * smiid, after putting the header token and verify code; the reply is parsed as a plain Result.
 */
package com.prinorio.cooperate.request.protocol.grid4.applyNewGoods;

import android.support.annotation.NonNull;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

/**
 * 申请新增商品
 */
public class ApplyNewGoodsRequest extends PostJsonResultRequest<Result> {

    /**
     *
     * @param sgiName   商品名称
     * @param picUrl    商品图片地址
     * @param sgmsid    小类id
     */
    public ApplyNewGoodsRequest(@NonNull String sgiName, @NonNull String picUrl, @NonNull String sgmsid, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Method.POST, "v/store/applyAddGoods", listener, errorListener);
        putTokenToHeader();
        putUserVerifyCode();
        mRequestArgs.put("sgiName", sgiName);
        mRequestArgs.put("picUrl", picUrl);
        mRequestArgs.put("sgmsid", sgmsid);
        // getEntry() is called without a check, so the user cache entry must be set before this
        // request is constructed.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
    }


    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
