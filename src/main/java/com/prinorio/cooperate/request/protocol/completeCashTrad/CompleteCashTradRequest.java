/*
 * Builds a request to v/completeCashTrad.do that sends an order id, the amount received and the
 * change given, and parses the reply as a plain Result for the given listeners.
 */
package com.prinorio.cooperate.request.protocol.completeCashTrad;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

public class CompleteCashTradRequest extends PostResultRequest<Result> {

  public static final String URL = "v/completeCashTrad.do";

  public CompleteCashTradRequest(String sgoid, String receiveAmount, String oddChange, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
    super(URL,listener,errorListener);
    putUserVerifyCode();
    // Values go in as the given strings, so any number formatting is up to the caller.
    mRequestArgs.put("sgoid", sgoid);
    mRequestArgs.put("receiveAmount", receiveAmount);
    mRequestArgs.put("oddChange", oddChange);
  }

  @Override
  protected Response<Result> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response,Result.class);
  }
}
