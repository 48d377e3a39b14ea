/*
 * Builds a POST to vheader/activity/second_half from a ReqArgs and parses the reply into
 * SecondHalfPostResult. The token goes into the header, and name, start time, end time and status
 * are added only when non-null. activityId, by contrast, is always added. SecondHalfPutRequest
 * takes this class's ReqArgs, so changing its fields affects both requests.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.post;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class SecondHalfPostRequest extends PostJsonResultRequest<SecondHalfPostResult> {
    public static final String URL = "vheader/activity/second_half";

    public SecondHalfPostRequest(ReqArgs reqArgs, Response.Listener<SecondHalfPostResult> listener, Response.ErrorListener errorListener) {
        super(Method.POST, URL, listener, errorListener);
        putTokenToHeader();
        if (reqArgs.activityName != null) {
            mRequestArgs.put("activityName", reqArgs.activityName);
        }
        if (reqArgs.endTime != null) {
            mRequestArgs.put("endTime", reqArgs.endTime);
        }
        // a new activity is sent with id "0"
        if (reqArgs.activityId == null) {
            // This writes back into the caller's ReqArgs, so after construction its activityId
            // reads "0", and reusing the same object for a later request carries that value along.
            reqArgs.activityId = "0";
        }
        mRequestArgs.put("activityId", reqArgs.activityId);
        if (reqArgs.startTime != null) {
            mRequestArgs.put("startTime", reqArgs.startTime);
        }
        if (reqArgs.status != null) {
            mRequestArgs.put("status", reqArgs.status);
        }
    }

    @Override
    protected Response<SecondHalfPostResult> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, SecondHalfPostResult.class);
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
