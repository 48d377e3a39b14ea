/*
 * Sends a GET to the public URL path with the scanned expressNum as its argument and the token
 * header. The reply is parsed into ExpressInfoResult, whose getExpCommName gives the company name
 * or null.
 */
package com.prinorio.cooperate.request.scan;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * Looks up the express company of a scanned express number, with the token header.
 */
public class ExpressInfoRequest extends PostJsonResultRequest<ExpressInfoResult> {
    public static final String URL = "vheader/expresses/company";

    public ExpressInfoRequest(String expressNum, Response.Listener<ExpressInfoResult> listener, Response.ErrorListener errorListener) {
        super(Method.GET, URL, listener, errorListener);
        putRequestArg("expressNum", expressNum);
        putTokenToHeader();
    }

    @Override
    protected Response<ExpressInfoResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, ExpressInfoResult.class);
    }
}
