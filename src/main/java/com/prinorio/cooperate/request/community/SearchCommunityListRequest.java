/*
 * Searches communities by keyword at the path in SEARCH_COMMUNITYS, adding searchContent to the
 * arguments after the user verify code. Like the area and location requests, it parses the reply
 * into GetCommunityListResult.
 */
package com.prinorio.cooperate.request.community;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 根据关键字检索小区
 * 
 * @name SearchCommunityListRequest
 */
public class SearchCommunityListRequest extends PostResultRequest<GetCommunityListResult> {
    public static final String SEARCH_COMMUNITYS = "v/searchCommunityList.do";

    public SearchCommunityListRequest(String searchContent,
            Response.Listener<GetCommunityListResult> listener, Response.ErrorListener errorListener) {
        super(SEARCH_COMMUNITYS, listener, errorListener);
        putUserVerifyCode();
        // The keyword is stored as given, with no trimming or null check.
        mRequestArgs.put("searchContent", searchContent);
    }

    @Override
    protected Response<GetCommunityListResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetCommunityListResult.class);
    }

}
