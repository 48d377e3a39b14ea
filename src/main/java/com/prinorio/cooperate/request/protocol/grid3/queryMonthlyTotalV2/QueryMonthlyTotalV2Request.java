/*
 * Builds a GET request for the monthly sales summary: it adds the verify code and header token,
 * then the smiid from UserCache and the requested month, and parses the reply into
 * QueryMonthlyTotalV2Result.
 */
package com.prinorio.cooperate.request.protocol.grid3.queryMonthlyTotalV2;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 *  月销售信息v2
 */
public class QueryMonthlyTotalV2Request extends PostJsonResultRequest<QueryMonthlyTotalV2Result> {
    public static final String URL_0 = "v/order/queryMonthlyTotal";

    public QueryMonthlyTotalV2Request(String time, Response.Listener<QueryMonthlyTotalV2Result> listener, Response.ErrorListener errorListener) {
        super(Method.GET, URL_0, listener, errorListener);
        putUserVerifyCode();
        putTokenToHeader();
        // getEntry() is dereferenced without a check, so the user cache entry must be set before
        // this request is built; smiid goes into the arguments as an int.
        int smiid = UserCache.getInstance().getEntry().getSmiid();
        mRequestArgs.put("smiid", smiid);
        // The caller's time argument is sent under the month key.
        mRequestArgs.put("month", time);
    }

    @Override
    protected Response<QueryMonthlyTotalV2Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, QueryMonthlyTotalV2Result.class);
    }
}
