/*
 * Requests the list of community areas from v/getCellRegion.do, sending only the user verify code.
 * parseSimpleResponse turns the reply into the nested CommAreaListResult, whose cellRegions list
 * holds CommunityArea entries.
 */
package com.prinorio.cooperate.request.community;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.CommunityArea;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

import java.util.ArrayList;

/**
 * 获取小区区域列表
 * 
 * @name GetCommAreaListRequest
 */
public class GetCommAreaListRequest extends PostResultRequest<GetCommAreaListRequest.CommAreaListResult> {


    /**
     * A non-static inner class, so each instance belongs to an enclosing GetCommAreaListRequest.
     */
    public class CommAreaListResult extends Result {
        public ArrayList<CommunityArea> cellRegions;
    }

    public GetCommAreaListRequest(Response.Listener<CommAreaListResult> listener, Response.ErrorListener errorListener) {
        super("v/getCellRegion.do", listener, errorListener);
        putUserVerifyCode();
    }

    @Override
    protected Response<CommAreaListResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, CommAreaListResult.class);
    }


}
