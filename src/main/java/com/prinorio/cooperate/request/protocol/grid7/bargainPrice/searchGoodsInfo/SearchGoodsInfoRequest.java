/*
 * Builds a POST request to stock/v/searchGoodsInfo.do that looks up goods stock by bar code, goods
 * name, activity or goods sub-id. The reply is parsed into SearchGoodsInfoResult.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.searchGoodsInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 能查找到商品库存的列表
 */
public class SearchGoodsInfoRequest extends PostResultRequest<SearchGoodsInfoResult> {

    public static final String URL = "stock/v/searchGoodsInfo.do";

    /**
     *
     * @param searchType 查找方式
     * @param barCode 扫描条码
     * @param goodsName 商品名称
     * @param activityid 活动id
     * @param sgiid 商品子id
     */
    public SearchGoodsInfoRequest(String searchType, String barCode, String goodsName, String activityid, String sgiid, Response.Listener<SearchGoodsInfoResult> listener, Response.ErrorListener eListener) {
        super(URL, listener, eListener);
        putUserVerifyCode();
        // searchType is always put, even when null. Every other criterion below is optional and
        // skipped when null.
        mRequestArgs.put("searchType", searchType);
        if (barCode != null) {
            mRequestArgs.put("barCode", barCode);
            // The zone code is sent only together with a bar code. It is read from the cached user
            // entry, so UserCache must already hold an entry when a bar-code search is built.
            mRequestArgs.put("zoneCode", UserCache.getInstance().getEntry().getZoneCode());
        }
        if(goodsName != null) mRequestArgs.put("goodsName", goodsName);
        if(activityid != null) mRequestArgs.put("activityid", activityid);
        if(sgiid != null) mRequestArgs.put("sgiid", sgiid);
    }

    @Override
    protected Response<SearchGoodsInfoResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, SearchGoodsInfoResult.class);
    }
}
