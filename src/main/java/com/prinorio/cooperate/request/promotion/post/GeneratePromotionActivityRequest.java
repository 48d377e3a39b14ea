/*
 * Creates a promotion activity and parses the reply into GeneratePromotionActivityResult, where
 * codes 80030 and 200 both count as success. The constructor copies name, start and end time and
 * type from RequestOfGeneratePromotionActivity, then runs changeInput on each goods CheckStock. It
 * then adds the goods list, the cached smiid, the token header and the user verify code.
 */
package com.prinorio.cooperate.request.promotion.post;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.request.PostJsonResultRequest;

import java.util.List;

public class GeneratePromotionActivityRequest extends PostJsonResultRequest<GeneratePromotionActivityResult> {

    public static class RequestOfGeneratePromotionActivity {
        public String activityName;
        public String endTime;
        public String startTime;
        public List<CheckStock> storePromotionGoodsRequests;
        public String type;
    }

    public static final String URL_0 = "v/promotion/generatePromotionActivity";

    public GeneratePromotionActivityRequest(RequestOfGeneratePromotionActivity requestOfGeneratePromotionActivity, Response.Listener<GeneratePromotionActivityResult> listener, Response.ErrorListener errorListener) {
        super(URL_0, listener, errorListener);
        putRequestArg("activityName", requestOfGeneratePromotionActivity.activityName)
                .putRequestArg("endTime", requestOfGeneratePromotionActivity.endTime)
                .putRequestArg("startTime", requestOfGeneratePromotionActivity.startTime)
                .putRequestArg("type", requestOfGeneratePromotionActivity.type);

        // Each CheckStock goes through changeInput before the list is stored; with a null list the
        // loop is skipped and null is stored under storePromotionGoodsRequests.
        if (requestOfGeneratePromotionActivity.storePromotionGoodsRequests != null) {
            for (int i = 0; i < requestOfGeneratePromotionActivity.storePromotionGoodsRequests.size(); i++) {
                //更新数据
                requestOfGeneratePromotionActivity.storePromotionGoodsRequests.get(i).changeInput();
            }
        }
        mRequestArgs.put("storePromotionGoodsRequests", requestOfGeneratePromotionActivity.storePromotionGoodsRequests);

        // Reading smiid goes through getEntry(), so a null cached entry throws
        // NullPointerException here.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        putTokenToHeader();
        putUserVerifyCode();
    }

    @Override
    protected Response<GeneratePromotionActivityResult> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, GeneratePromotionActivityResult.class);
    }

    @Override
    protected int[] getSuccessCode() {
        // Two codes are accepted here, where AddPromotionGoodsRequest accepts only 80030.
        return new int[]{80030, 200};
    }

}
