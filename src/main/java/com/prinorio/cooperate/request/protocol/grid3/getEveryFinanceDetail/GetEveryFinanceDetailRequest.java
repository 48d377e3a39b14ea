/*
 * Fetches one day's finance detail with a GET to v/order/getEveryFinanceDetail, sending the cached
 * user's smiid and the given day, and parses the reply into GetEveryFinanceDetailResult.
 */
package com.prinorio.cooperate.request.protocol.grid3.getEveryFinanceDetail;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetEveryFinanceDetailRequest extends PostJsonResultRequest<GetEveryFinanceDetailResult> {
  public static final String URL = "v/order/getEveryFinanceDetail";
  public GetEveryFinanceDetailRequest(String day, Response.Listener<GetEveryFinanceDetailResult> listener, Response.ErrorListener errorListener) {
    super(Request.Method.GET, URL, listener, errorListener);
    // Both the token header and the user verify code are added, unlike the express requests, which
    // use only the token.
    putTokenToHeader();
    putUserVerifyCode();
    mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
    mRequestArgs.put("day", day);
  }

  @Override
  protected Response<GetEveryFinanceDetailResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response,GetEveryFinanceDetailResult.class);
  }
}
