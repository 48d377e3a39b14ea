/*
 * Builds a POST request to v/getSpecialActivity.do that asks for special-price activities. The
 * reply is parsed into GetSpecialActivityResult by handing that class to the inherited
 * parseSimpleResponse.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.getSpecialActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 获取特价活动
 */
public class GetSpecialActivityRequest extends PostResultRequest<GetSpecialActivityResult> {

    public static final String URL = "v/getSpecialActivity.do";

    public GetSpecialActivityRequest(String activityid, Response.Listener<GetSpecialActivityResult> listener, Response.ErrorListener errorListener) {
        super(URL, listener, errorListener);
        putUserVerifyCode();
        // A null activityid leaves the key out of the arguments entirely instead of sending an
        // empty value.
        if(activityid != null) mRequestArgs.put("activityid", activityid);

    }

    @Override
    protected Response<GetSpecialActivityResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetSpecialActivityResult.class);
    }
}
