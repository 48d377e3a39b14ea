/*
 * Requests communities near a position from the path in GET_COMMUNITYS. It sends longitude and
 * latitude with the user verify code, and parseSimpleResponse turns the reply into
 * GetCommunityListResult.
 */
package com.prinorio.cooperate.request.community;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 根据位置获取小区列表
 * @name GetCommunityListRequest
 */
public class GetCommunityListRequest extends PostResultRequest<GetCommunityListResult>{

    public static final String GET_COMMUNITYS = "v/getCommunityList.do";

    public GetCommunityListRequest(Double longitude, Double latitude,
            Response.Listener<GetCommunityListResult> listener, Response.ErrorListener errorListener) {
        super(GET_COMMUNITYS, listener, errorListener);
        putUserVerifyCode();
        // String.valueOf on a Double object uses the Object overload, so a null coordinate is sent
        // as the text "null" rather than failing here.
        mRequestArgs.put("longitude", String.valueOf(longitude));
        mRequestArgs.put("latitude", String.valueOf(latitude));
    }
    
    @Override
    protected Response<GetCommunityListResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetCommunityListResult.class);
    }

}
