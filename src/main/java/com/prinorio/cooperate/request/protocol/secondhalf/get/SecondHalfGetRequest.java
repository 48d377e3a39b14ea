/*
 * Builds a GET request for a page of activities and parses the reply into SecondHalfGetResult.
 * After the base class takes the method, URL and listeners, the token goes into the header. pageid
 * is added only when it is non-null, so a null pageId sends no page key.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.get;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class SecondHalfGetRequest extends PostJsonResultRequest<SecondHalfGetResult> {
    public static final String URL = "vheader/activity/second_half/page";

    public SecondHalfGetRequest(String pageId, Response.Listener<SecondHalfGetResult> listener, Response.ErrorListener errorListener) {
        super(Method.GET, URL, listener, errorListener);
        putTokenToHeader();
        if (pageId != null) {
            mRequestArgs.put("pageid", pageId);
        }
    }

    @Override
    protected Response<SecondHalfGetResult> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, SecondHalfGetResult.class);
    }
}
