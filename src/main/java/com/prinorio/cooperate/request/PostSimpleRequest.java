/*
 * Posts only guid and token to any given url and accepts a plain Result, for calls that need
 * nothing beyond the success or error outcome.
 */
package com.prinorio.cooperate.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.library.request.Result;

public class PostSimpleRequest extends PostResultRequest<Result> {

    public PostSimpleRequest(String url, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
        putUserVerifyCode();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
