/*
 * Builds a POST that lists goods either by menu ids or by a search text. The constructor picks the
 * endpoint and adds each non-null argument, then adds the verify code. The reply is parsed into
 * GetTreasureListResult.
 */
package com.prinorio.cooperate.request.protocol.grid5.getTreasureList;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

public class GetTreasureListRequest extends PostResultRequest<GetTreasureListResult> {
    public static final String URL_MENU = "v/getGoodsListByMenu.do";
    public static final String URL_SEARCH = "v/searchGoodsListByName.do";

    public GetTreasureListRequest(String menuFirstId, String menuSecondId, String searchContent, String goodsId,String totalCount,Response.Listener<GetTreasureListResult> listener, Response.ErrorListener listener1) {
        // a search text selects the search endpoint, otherwise the menu listing
        super(TextUtils.isEmpty(searchContent) ? URL_MENU : URL_SEARCH, listener, listener1);
        // Each argument is sent only when it is non-null. An empty searchContent still selects the
        // menu endpoint, but it is sent as an empty searchContent key because only null is
        // skipped.
        if (menuFirstId != null)
            mRequestArgs.put("sgmfid", menuFirstId);
        if (menuSecondId != null)
            mRequestArgs.put("sgmsid", menuSecondId);
        if (searchContent != null)
            mRequestArgs.put("searchContent", String.valueOf(searchContent));
        if (goodsId != null)
            mRequestArgs.put("sgiid", goodsId);
        if (totalCount != null)
            mRequestArgs.put("totalCount", totalCount);
        putUserVerifyCode();
    }

    @Override
    protected Response<GetTreasureListResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetTreasureListResult.class);
    }
}
