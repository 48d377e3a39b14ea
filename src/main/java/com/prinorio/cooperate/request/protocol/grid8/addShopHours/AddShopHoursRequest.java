/*
 * Builds a POST request to v/addShopHours.do that adds one shop-hours range from startTime to
 * endTime. The reply is parsed into a plain Result.
 */
package com.prinorio.cooperate.request.protocol.grid8.addShopHours;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

/**
 * Class: AddShopHoursRequest <p>
 * Description: 添加营业时间
 <p/>
 */
public class AddShopHoursRequest extends PostResultRequest<Result> {

    public static final String URL = "v/addShopHours.do";

    public AddShopHoursRequest(String startTime, String endTime, Response.Listener<Result> listerner, Response.ErrorListener eListener) {
        super(URL, listerner, eListener);
        // Both times are put without null checks, unlike the optional arguments of the activity
        // requests.
        mRequestArgs.put("startTime", startTime);
        mRequestArgs.put("endTime", endTime);
        putUserVerifyCode();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
