/*
 * Builds a token-authenticated PUT to v/promotion/updatePromotionGoods that carries the fields of
 * one goods entry from RequestOfUpdatePromotionGoods.
 * ProtocolUtil.createUpdatePromotionGoodsRequest is a thin factory for it. The listener is typed
 * Result, but parsing goes through GeneratePromotionActivityResult by way of a raw Class cast.
 */
package com.prinorio.cooperate.request.promotion.put;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;
import com.prinorio.library.request.Result;
import com.prinorio.library.request.SDomain;

/**
 * 修改营销活动中的商品
 */
public class UpdatePromotionGoodsRequest extends PostJsonResultRequest<Result> {

    public static final String URL_0 = "v/promotion/updatePromotionGoods";


    public UpdatePromotionGoodsRequest(RequestOfUpdatePromotionGoods args, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        // Unlike the other requests in this package, this constructor is given the endpoint from
        // SDomain.getEndPoint() explicitly, ahead of the path.
        super(Request.Method.PUT, SDomain.getEndPoint(), URL_0, listener, errorListener);

        // status is joined with an empty string, so a null status is sent as the text "null"
        // rather than left out.
        putRequestArg("activityId", args.activityId)
                .putRequestArg("agid", args.agid)
                .putRequestArg("quantity", args.quantity)
                .putRequestArg("sendQuantity", args.sendQuantity)
                .putRequestArg("status", args.status + "")
                .putRequestArg("sgiid", args.sgiid)
                .putRequestArg("type", args.type)
                .putRequestArg("sendSgiid", args.sendSgiid);

        // input goes into mRequestArgs directly, outside the putRequestArg chain.
        mRequestArgs.put("input", args.input);

        putTokenToHeader();
    }


    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        // Parsed as GeneratePromotionActivityResult so an 80030 CodeError carries the overlap data.
        return parseSimpleResponse(response, (Class) GeneratePromotionActivityResult.class);
    }

    public static class RequestOfUpdatePromotionGoods {
        public String activityId;
        public String agid;
        public String quantity;
        public String sendQuantity;
        public String status;
        public String sgiid;
        public String type;
        public String sendSgiid;

        public String input;

    }
}
