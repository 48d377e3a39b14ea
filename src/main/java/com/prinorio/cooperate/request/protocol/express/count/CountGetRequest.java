/*
 * Fetches the express parcel counts with a GET to vheader/expresses/count and parses the body into
 * CountGetResult.
 */
package com.prinorio.cooperate.request.protocol.express.count;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class CountGetRequest extends PostJsonResultRequest<CountGetResult> {

  public static final String URL = "vheader/expresses/count";

  public CountGetRequest(Response.Listener<CountGetResult> listener, Response.ErrorListener errorListener) {
    super(Request.Method.GET, URL, listener, errorListener);
    // The token goes in a header. No other arguments are added, so every call asks for the same
    // counts.
    putTokenToHeader();
  }

  @Override
  protected Response<CountGetResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response,CountGetResult.class);
  }
}
