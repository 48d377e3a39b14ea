/*
 * Adds goods to a promotion activity, and only code 80030 counts as success. The constructor
 * copies the fields of RequestOfAddPromotionGoods into the request arguments, then runs
 * changeInput on each CheckStock before it stores the goods list. It also adds the token header,
 * and the reply is parsed into GeneratePromotionActivityResult.
 */
package com.prinorio.cooperate.request.promotion.post;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.request.PostJsonResultRequest;

import java.util.List;

public class AddPromotionGoodsRequest extends PostJsonResultRequest<GeneratePromotionActivityResult> {

    /**
     * Input holder whose string fields are copied one by one into the request arguments; agids,
     * oper and status appear here but not in the generate request.
     */
    public static class RequestOfAddPromotionGoods {
        public String activityId;
        public String activityName;
        public String agids;
        public String endTime;
        public String startTime;
        public List<CheckStock> storePromotionGoodsRequests;
        public String type;
        public String oper;
        public String status;
    }

    public static final String URL_0 = "v/promotion/addPromotionGoods";

    public AddPromotionGoodsRequest(RequestOfAddPromotionGoods requestOfAddPromotionGoods, Response.Listener<GeneratePromotionActivityResult> listener, Response.ErrorListener errorListener) {
        super(URL_0, listener, errorListener);
        putRequestArg("activityId", requestOfAddPromotionGoods.activityId)
                .putRequestArg("activityName", requestOfAddPromotionGoods.activityName)
                .putRequestArg("agids", requestOfAddPromotionGoods.agids)
                .putRequestArg("endTime", requestOfAddPromotionGoods.endTime)
                .putRequestArg("startTime", requestOfAddPromotionGoods.startTime)
                .putRequestArg("oper", requestOfAddPromotionGoods.oper)
                .putRequestArg("status", requestOfAddPromotionGoods.status)
                .putRequestArg("type", requestOfAddPromotionGoods.type);

        // changeInput runs on each CheckStock of the caller's list before that list is put into
        // the arguments; with a null list the loop is skipped and null is still put under
        // storePromotionGoodsRequests.
        if (requestOfAddPromotionGoods.storePromotionGoodsRequests != null) {
            for (int i = 0; i < requestOfAddPromotionGoods.storePromotionGoodsRequests.size(); i++) {
                //更新数据
                requestOfAddPromotionGoods.storePromotionGoodsRequests.get(i).changeInput();
            }
        }

        mRequestArgs.put("storePromotionGoodsRequests", requestOfAddPromotionGoods.storePromotionGoodsRequests);
        // No smiid or user verify code is added here, unlike in GeneratePromotionActivityRequest.
        putTokenToHeader();
    }

    @Override
    protected int[] getSuccessCode() {
        return new int[]{80030};
    }

    @Override
    protected Response<GeneratePromotionActivityResult> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, GeneratePromotionActivityResult.class);
    }

}
