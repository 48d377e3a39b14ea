/*
 * Builds a POST to the open goods by menu endpoint, sending each menu id only when it is non-null,
 * plus the verify code. It reuses GetTreasureListResult to parse the reply, so callers handle it
 * like the treasure list.
 */
package com.prinorio.cooperate.request.protocol.grid6.getOpenGoodsListByMenu;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.cooperate.request.protocol.grid5.getTreasureList.GetTreasureListResult;

public class GetOpenGoodsListByMenuRequest extends PostResultRequest<GetTreasureListResult> {
    public static final String URL_0 = "v/getOpenGoodsListByMenu.do";

    public GetOpenGoodsListByMenuRequest(String menuFirstId, String menuSecondId,Response.Listener<GetTreasureListResult> listener, Response.ErrorListener listener1) {
        super(URL_0, listener, listener1);
        // Passing null for both ids sends only the verify code. This request has no search, goods
        // id or count arguments.
        if (menuFirstId != null)
            mRequestArgs.put("sgmfid", menuFirstId);
        if (menuSecondId != null)
            mRequestArgs.put("sgmsid", menuSecondId);
        putUserVerifyCode();
    }

    @Override
    protected Response<GetTreasureListResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetTreasureListResult.class);
    }
}
