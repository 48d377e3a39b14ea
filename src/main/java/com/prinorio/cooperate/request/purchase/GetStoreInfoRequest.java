/*
 * Fetches a supplier's detail with a GET to "suppliers/detail" on the SDomain.getSupplyPoint()
 * base, keyed by supplierId. The reply is parsed into StoreInfoResult, whose data is a
 * StoreMerchant.
 */
package com.prinorio.cooperate.request.purchase;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.SDomain;

public class GetStoreInfoRequest extends PostJsonResultRequest<StoreInfoResult> {

  public GetStoreInfoRequest(int supplierId,
                           Response.Listener<StoreInfoResult> listener,
                           Response.ErrorListener errorListener) {
    super(Method.GET, SDomain.getSupplyPoint(), "suppliers/detail", listener, errorListener);
    mRequestArgs.put("supplierId", supplierId);
    // Both the verify code and the token header are added, whereas GetOrderInfoRequest adds only
    // the token.
    putUserVerifyCode();
    putTokenToHeader();
  }

  @Override
  protected Response<StoreInfoResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response, StoreInfoResult.class);
  }
}
