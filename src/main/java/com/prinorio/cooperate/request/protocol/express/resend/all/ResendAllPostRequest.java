/*
 * Posts to vheader/expresses/resend_all with no arguments, only the token header, and parses the
 * reply into the field-less ResendAllPostResult.
 */
package com.prinorio.cooperate.request.protocol.express.resend.all;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class ResendAllPostRequest extends PostJsonResultRequest<ResendAllPostResult> {
  public static final String URL = "vheader/expresses/resend_all";

  /**
   * Unlike ResendPostRequest it takes no express id, so the call is not tied to one parcel.
   */
  public ResendAllPostRequest( Response.Listener<ResendAllPostResult> listener, Response.ErrorListener errorListener) {
    super(Method.POST, URL, listener, errorListener);
    putTokenToHeader();
  }

  @Override
  protected Response<ResendAllPostResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response,ResendAllPostResult.class);
  }
}
