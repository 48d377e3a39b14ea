/*
 * Fetches fresh records from v/getFreshRecord.do for a confirmTime given in milliseconds, sending
 * only that time and the user verify code, and parses the reply into FreshPushInResult.
 */
package com.prinorio.cooperate.request.freshorder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.freshorder.FreshPushInResult;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 保鲜记录
 * 
 * @name FreshPushInRecordRequest
 */
public class FreshPushInRecordRequest extends PostResultRequest<FreshPushInResult> {

    public FreshPushInRecordRequest(long confirmTime, Response.Listener<FreshPushInResult> listener,
            Response.ErrorListener errorListener) {
        super("v/getFreshRecord.do", listener, errorListener);
        // 毫秒转为秒
        mRequestArgs.put("confirmTime", String.valueOf(confirmTime / 1000));
        putUserVerifyCode();
    }

    @Override
    protected Response<FreshPushInResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, FreshPushInResult.class);
    }

}
