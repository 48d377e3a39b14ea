/*
 * Posts guid and token to the notice endpoint and parses the reply as a NoticeResult, with the
 * success check done by the shared base parser.
 */
package com.prinorio.cooperate.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

/**
 * Notice请求,拉取系统公告
 */

public class NoticeRequest extends PostResultRequest<NoticeResult>{

    public NoticeRequest(Response.Listener<NoticeResult> listener, Response.ErrorListener errorListener) {
        super(Domain.GET_NOTICE, listener, errorListener);
        putUserVerifyCode();
    }

    @Override
    protected Response<NoticeResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response , NoticeResult.class);
    }
}
