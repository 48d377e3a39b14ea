/*
 * Lists a supplier's goods with a GET to "supplier_goods" on the SDomain.getSupplyPoint() base and
 * parses them into SupplyGoodsResult. The request filters by either the two menu ids or a search
 * text, never both.
 */
package com.prinorio.cooperate.request.purchase;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.SDomain;

public class GetSupplyGoodsRequest extends PostJsonResultRequest<SupplyGoodsResult> {

  public GetSupplyGoodsRequest(int supplierId, int firstMenuId, int secondMenuId, int sortType, String searchText,
                                 Response.Listener<SupplyGoodsResult> listener, Response.ErrorListener errorListener) {
    super(Method.GET, SDomain.getSupplyPoint(), "supplier_goods", listener, errorListener);
    // Page 1 of size 10000 is requested, so one reply holds at most 10000 goods; anything beyond
    // that is not fetched.
    mRequestArgs.put("pageNo", 1);
    mRequestArgs.put("pageSize", 10000);
    mRequestArgs.put("goodsStatus", 0);
    mRequestArgs.put("merchantId", UserCache.getInstance().getEntry().getSmiid());
    mRequestArgs.put("supplierId", supplierId);
    mRequestArgs.put("sortType", sortType);
    putTokenToHeader();
    // TextUtils.isEmpty is true for null and "", and either case sends firstMenuId and
    // secondMenuId. Any non-empty text, even a single space, sends only searchText and drops both
    // menu ids.
    if(TextUtils.isEmpty(searchText)){
      mRequestArgs.put("firstMenuId", firstMenuId);
      mRequestArgs.put("secondMenuId", secondMenuId);
    }else {
      mRequestArgs.put("searchText", searchText);
    }
  }

  @Override
  protected Response<SupplyGoodsResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response, SupplyGoodsResult.class);
  }
}
