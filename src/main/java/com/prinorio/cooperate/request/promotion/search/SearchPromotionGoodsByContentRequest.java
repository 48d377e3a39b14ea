/*
 * Issues a token-authenticated GET to v/search/searchPromotionGoodsByContent with the search text,
 * activity id, page id and the cached user's smiid. The reply is parsed into
 * SearchPromotionGoodsByContentResult, whose payload is a list of CheckStock.
 */
package com.prinorio.cooperate.request.promotion.search;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * 根据输入的内容搜索营销商品
 *
 */
public class SearchPromotionGoodsByContentRequest extends PostJsonResultRequest<SearchPromotionGoodsByContentResult> {

    public SearchPromotionGoodsByContentRequest(String activityId, String pageId, String content, Response.Listener<SearchPromotionGoodsByContentResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, "v/search/searchPromotionGoodsByContent", listener, errorListener);

        putRequestArg("searchContent", content);
        putRequestArg("activityId", activityId);
        putRequestArg("pageId", pageId);
        // smiid is converted with String.valueOf here, while UpdatePromotionActivityRequest stores
        // it unconverted; both read UserCache while the constructor runs.
        putRequestArg("smiid", String.valueOf(UserCache.getInstance().getEntry().getSmiid()));
        putTokenToHeader();
    }

    @Override
    protected Response<SearchPromotionGoodsByContentResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, SearchPromotionGoodsByContentResult.class);
    }

}
