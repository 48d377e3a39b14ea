/*
 * Fetches the supplier goods menus with a GET to "supplier_goods/menus" on the
 * SDomain.getSupplyPoint() base, sending goodsStatus 0 and the cached smiid as merchantId, and
 * parses the reply into SupplyMenusResult.
 */
package com.prinorio.cooperate.request.purchase;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.SDomain;

public class GetSupplyMenusRequest extends PostJsonResultRequest<SupplyMenusResult> {

  public GetSupplyMenusRequest(Response.Listener<SupplyMenusResult> listener, Response.ErrorListener errorListener) {
    super(Method.GET, SDomain.getSupplyPoint(), "supplier_goods/menus", listener, errorListener);
    putTokenToHeader();
    // This is the same goodsStatus value GetSupplyGoodsRequest sends, so menus and goods are
    // queried with matching status filters.
    mRequestArgs.put("goodsStatus", 0);
    mRequestArgs.put("merchantId", UserCache.getInstance().getEntry().getSmiid());
  }

  @Override
  protected Response<SupplyMenusResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response, SupplyMenusResult.class);
  }
}
