/*
 * Sends a PUT to vheader/expresses/, the same path the list GET uses, with an express id and a
 * receive code, and parses the reply into the field-less ExpressesPutResult.
 */
package com.prinorio.cooperate.request.protocol.express.expresses.put;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class ExpressesPutRequest extends PostJsonResultRequest<ExpressesPutResult> {

  public static final String URL = "vheader/expresses/";

  public ExpressesPutRequest(String expressId, String receiveCode, Response.Listener<ExpressesPutResult> listener, Response.ErrorListener errorListener) {
    super(Method.PUT, URL, listener, errorListener);
    putRequestArg("expressId",expressId).putRequestArg("receiveCode",receiveCode);
    // The token header is set after the arguments, as in the other express requests.
    putTokenToHeader();
  }

  @Override
  protected Response<ExpressesPutResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response,ExpressesPutResult.class);
  }
}
