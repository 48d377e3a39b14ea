/*
 * Builds a POST to activity/second_half from a ReqArgs and parses the reply as a plain Result.
 * Unlike the same-named class in the post package, it calls putUserVerifyCode instead of putting a
 * token in the header. Its URL also has no vheader/ prefix.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.goods;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

public class SecondHalfPostRequest extends PostJsonResultRequest<Result> {
    public static final String URL = "activity/second_half";

    public SecondHalfPostRequest(ReqArgs reqArgs, Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Method.POST, URL, listener, errorListener);
        putUserVerifyCode();
        // Each field is copied only when it is non-null, so a ReqArgs with every field null adds
        // none of these keys; status is sent as a String.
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

    public static class ReqArgs {
        //活动基本信息
        public String activityId;
        public String activityName;
        public String startTime;
        public String endTime;
        public String status;
    }
}
