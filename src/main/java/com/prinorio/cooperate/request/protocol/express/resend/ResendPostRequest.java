/*
 * Posts an express id and a receive code to vheader/expresses/resend and parses the reply into the
 * field-less ResendPostResult.
 */
package com.prinorio.cooperate.request.protocol.express.resend;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class ResendPostRequest extends PostJsonResultRequest<ResendPostResult> {
  public static final String URL = "vheader/expresses/resend";

  public ResendPostRequest(String expressId, String receiveCode, Response.Listener<ResendPostResult> listener, Response.ErrorListener errorListener) {
    super(Method.POST, URL, listener, errorListener);
    // These are the same two arguments ExpressesPutRequest sends, but here they go by POST to the
    // resend path.
    putRequestArg("expressId",expressId).putRequestArg("receiveCode",
        receiveCode);
    putTokenToHeader();
  }

  @Override
  protected Response<ResendPostResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response,ResendPostResult.class);
  }
}
