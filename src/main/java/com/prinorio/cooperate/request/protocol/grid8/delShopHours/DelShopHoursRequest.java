/*
 * Builds a POST request to v/delShopHours.do that removes one shop-hours range. It takes the same
 * startTime and endTime arguments as AddShopHoursRequest, and the reply is parsed into a plain
 * Result.
 */
package com.prinorio.cooperate.request.protocol.grid8.delShopHours;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

/**
 * Class: DelShopHoursRequest <p>
 * Description: 删除营业时间
 <p/>
 */
public class DelShopHoursRequest extends PostResultRequest<Result> {

    public static final String URL = "v/delShopHours.do";

    public DelShopHoursRequest(String startTime, String endTime, Response.Listener<Result> listerner, Response.ErrorListener eListener) {
        super(URL, listerner, eListener);
        // The range to delete is identified by both times together, and each is put without a null
        // check.
        mRequestArgs.put("startTime", startTime);
        mRequestArgs.put("endTime", endTime);
        putUserVerifyCode();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
