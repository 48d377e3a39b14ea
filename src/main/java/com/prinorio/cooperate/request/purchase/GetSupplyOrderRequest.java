/*
 * Lists a merchant's supply orders with a GET to "merchant/orders" on the SDomain.getSupplyPoint()
 * base and parses them into SupplyOrderResult, whose getItems unwraps the list.
 */
package com.prinorio.cooperate.request.purchase;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.SDomain;

public class GetSupplyOrderRequest extends PostJsonResultRequest<SupplyOrderResult> {

  /**
   * Here merchantId comes from the caller, while the goods and menus requests read it from
   * UserCache. pageSize 10000 is sent without a pageNo.
   */
  public GetSupplyOrderRequest(int merchantId,
                               Response.Listener<SupplyOrderResult> listener, Response.ErrorListener errorListener) {
    super(Method.GET, SDomain.getSupplyPoint(), "merchant/orders", listener, errorListener);
    putTokenToHeader();
    mRequestArgs.put("merchantId", merchantId);
    mRequestArgs.put("pageSize", 10000);
  }

  @Override
  protected Response<SupplyOrderResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response, SupplyOrderResult.class);
  }
}
