/*
 * Fetches the full goods menu tree with a GET and parses it into GoodsMenu.
 */
package com.prinorio.cooperate.request.marketmgr;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.marketmgr.GoodsMenu;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetAllMenuRequest extends PostJsonResultRequest<GoodsMenu> {


    public GetAllMenuRequest(Response.Listener<GoodsMenu> listener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/menu/getAllMenus", listener, errorListener);
        // The token header is the only thing added: this request has no query arguments.
        putTokenToHeader();
    }

    @Override
    protected Response<GoodsMenu> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GoodsMenu.class);
    }
}
