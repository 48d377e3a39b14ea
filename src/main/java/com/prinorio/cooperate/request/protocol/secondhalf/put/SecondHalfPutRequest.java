/*
 * Builds a PUT to the same vheader/activity/second_half path that SecondHalfPostRequest posts to,
 * reusing that class's ReqArgs, and parses the reply as a plain Result. The token goes into the
 * header. Unlike the POST, a null activityId is simply left out rather than replaced with "0", and
 * the caller's ReqArgs is not modified. Every other field is likewise added only when non-null.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.put;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.cooperate.request.protocol.secondhalf.post.SecondHalfPostRequest;
import com.prinorio.library.request.Result;

public class SecondHalfPutRequest extends PostJsonResultRequest<Result> {
    public static final String URL = "vheader/activity/second_half";

    public SecondHalfPutRequest(SecondHalfPostRequest.ReqArgs reqArgs, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Method.PUT, URL, listener, errorListener);
        putTokenToHeader();
        if (reqArgs.activityName != null) {
            mRequestArgs.put("activityName", reqArgs.activityName);
        }
        if (reqArgs.endTime != null) {
            mRequestArgs.put("endTime", reqArgs.endTime);
        }
        if (reqArgs.activityId != null) {
            mRequestArgs.put("activityId", reqArgs.activityId);
        }
        if (reqArgs.startTime != null) {
            mRequestArgs.put("startTime", reqArgs.startTime);
        }
        if (reqArgs.status != null) {
            mRequestArgs.put("status", reqArgs.status);
        }
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, Result.class);
    }
}
