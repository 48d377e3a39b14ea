/*
 * Sends a token-authenticated PUT to v/promotion/updatePromotionActivity that rewrites a store's
 * promotion activity. The constructor copies the strings of RequestOfUpdatePromotionActivity
 * through putRequestArg, then puts the CheckStock list and the cached user's smiid straight into
 * mRequestArgs, and last adds the token header. Replies are parsed into
 * GeneratePromotionActivityResult, and getSuccessCode widens what counts as success beyond 200.
 */
package com.prinorio.cooperate.request.promotion.put;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.cooperate.request.promotion.post.GeneratePromotionActivityResult;

import java.util.List;

/**
 * 修改商家的营销活动
 */
public class UpdatePromotionActivityRequest extends PostJsonResultRequest<GeneratePromotionActivityResult> {


    public UpdatePromotionActivityRequest(RequestOfUpdatePromotionActivity args, Response.Listener<GeneratePromotionActivityResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.PUT, "v/promotion/updatePromotionActivity", listener, errorListener);

        putRequestArg("activityId", args.activityId)
                .putRequestArg("activityName", args.activityName)
                .putRequestArg("agids", args.agids)
                .putRequestArg("endTime", args.endTime)
                .putRequestArg("startTime", args.startTime)
                .putRequestArg("oper", args.oper)
                .putRequestArg("type", args.type)
                .putRequestArg("status", args.status);

        mRequestArgs.put("storePromotionGoodsRequests", args.storePromotionGoodsRequests);
        // smiid is read from UserCache while the constructor runs, so the user entry must already
        // be present; it is stored with whatever type getSmiid returns, not turned into a string.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());

        putTokenToHeader();
    }

    @Override
    protected int[] getSuccessCode() {
        // 80030 (goods overlap) reaches the listener, as for GeneratePromotionActivityRequest.
        return new int[]{80030, 200};
    }

    @Override
    protected Response<GeneratePromotionActivityResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GeneratePromotionActivityResult.class);
    }

    /**
     * Plain argument holder; unlike RemoveRepeatPromotion, its goods list holds CheckStock items.
     */
    public static class RequestOfUpdatePromotionActivity {

        public String activityId;
        public String activityName;
        public String agids;
        public String endTime;
        public String oper;
        public String startTime;
        public String status;
        public String type;

        public List<CheckStock> storePromotionGoodsRequests;

    }
}
