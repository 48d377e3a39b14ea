/*
 * Fetches one promotion's details by type, activity id and page id for the cached smiid, and
 * parses them into PromotionInfoDetails. On success it copies the requested activity id onto every
 * goods entry of the reply, so each CheckStock carries its activity.
 */
package com.prinorio.cooperate.request.promotion.get;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.stock.CheckStock;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetPromotionInfoDetailsRequest extends PostJsonResultRequest<PromotionInfoDetails> {
    public GetPromotionInfoDetailsRequest(String type, String activityId, String pageId, Response.Listener<PromotionInfoDetails> listener, Response.ErrorListener errorListener) {
        super(0, "v/promotion/getPromotionInfoDetails", listener, errorListener);
        putRequestArg("type", type);
        putRequestArg("activityId", activityId);
        putRequestArg("pageId", pageId);
        // Unlike in the list request, smiid is passed through String.valueOf before it is stored.
        putRequestArg("smiid", String.valueOf(UserCache.getInstance().getEntry().getSmiid()));
        putTokenToHeader();
    }

    @Override
    protected Response<PromotionInfoDetails> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, PromotionInfoDetails.class);
    }

    @Override
    protected void onSuccess(PromotionInfoDetails promotionInfoDetails) {
        super.onSuccess(promotionInfoDetails);
        // A null data or a null goods list skips the stamping; an empty list leaves nothing to
        // change.
        if (promotionInfoDetails.data != null && promotionInfoDetails.data.storePromotionGoodsResponses != null) {
            for (CheckStock storePromotionGoodsResponse : promotionInfoDetails.data.storePromotionGoodsResponses) {
                // The activity id is read back from the request arguments and cast, so it relies
                // on that stored value being a String.
                storePromotionGoodsResponse.activityId = (String) mRequestArgs.get("activityId");
            }
        }
    }

}
