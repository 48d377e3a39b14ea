/*
 * Requests the communities of one area from v/getCellsByRegion.do. It sends the area id crid as
 * decimal text next to the user verify code, and parses the reply into the GetCommunityListResult
 * shared with the location and keyword searches.
 */
package com.prinorio.cooperate.request.community;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 根据小区区域获取小区列表
 * 
 * @Name GetCommByAreaRequest
 */
public class GetCommByAreaRequest extends PostResultRequest<GetCommunityListResult> {

    public GetCommByAreaRequest(int crid, Response.Listener<GetCommunityListResult> listener,
            Response.ErrorListener errorListener) {
        super("v/getCellsByRegion.do", listener, errorListener);
        putUserVerifyCode();
        mRequestArgs.put("crid", String.valueOf(crid));
    }

    @Override
    protected Response<GetCommunityListResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetCommunityListResult.class);
    }
}
