/*
 * Builds a GET search over goods by search text, optionally narrowed by sgiid, with the cached
 * smiid and the header token, and parses the reply into SearchGoodsListResult.
 */
package com.prinorio.cooperate.request.protocol.grid4.searchGoodsList;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * @interface 绑定商品搜索
 */
public class SearchGoodsListRequest extends PostJsonResultRequest<SearchGoodsListResult> {
    /**
     *
     * @param sgiid          无则传空
     * @param searchContent 搜索内容
     * @param listener
     * @param errorListener
     */
    public SearchGoodsListRequest(String sgiid, String searchContent, Response.Listener<SearchGoodsListResult> listener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/search/searchGoods", listener, errorListener);
        // Only the header token is added here; this request does not call putUserVerifyCode.
        putTokenToHeader();
        // A null sgiid leaves its key out of the arguments.
        if (null != sgiid) {
            mRequestArgs.put("sgiid", sgiid);
        }
        mRequestArgs.put("searchContent", searchContent);
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
    }


    @Override
    protected Response<SearchGoodsListResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, SearchGoodsListResult.class);

    }
}
