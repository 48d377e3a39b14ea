/*
 * Builds a token-authenticated PUT to v/promotion/removeRepeatPromotionGoods from a
 * RemoveRepeatPromotion. The string fields go in through the putRequestArg chain, the goods list
 * goes straight into mRequestArgs, and the token is then added to the headers. The reply is parsed
 * into a plain Result for the listener.
 */
package com.prinorio.cooperate.request.promotion.put;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

/**
 * 删除重复的活动商品
 */
public class RemoveRepeatPromotionGoodsRequest extends PostJsonResultRequest<Result> {

    public static final String URL_0 = "v/promotion/removeRepeatPromotionGoods";

    public RemoveRepeatPromotionGoodsRequest(RemoveRepeatPromotion args, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Request.Method.PUT, URL_0, listener, errorListener);

        putRequestArg("activityId", args.activityId)
                .putRequestArg("activityName", args.activityName)
                .putRequestArg("agids", args.agids)
                .putRequestArg("endTime", args.endTime)
                .putRequestArg("startTime", args.startTime)
                .putRequestArg("oper", args.oper)
                .putRequestArg("status", args.status)
                .putRequestArg("type", args.type);

        // putRequestArg is only given strings in this file, so the goods list is put into
        // mRequestArgs directly under its key.
        mRequestArgs.put("storePromotionGoodsRequests", args.storePromotionGoodsRequests);

        putTokenToHeader();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
