/*
 * Builds the request for monthly and per-day totals: the constructor hands URL_0 to the
 * superclass, fills the inherited argument map with the query time, an optional day and the user
 * verify code, and parseNetworkResponse turns the reply into QueryMonthlyTotalAndDayTotalResult.
 */
package com.prinorio.cooperate.request.protocol.grid3.queryMonthlyTotalAndDayTotal;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

public class QueryMonthlyTotalAndDayTotalRequest extends PostResultRequest<QueryMonthlyTotalAndDayTotalResult> {
    public static final String URL_0 = "v/queryMonthlyTotalAndDayTotal.do";

    /**
     * @param time     查询时间
     * @param day      可空
     * @param listener
     * @param errorListener
     */
    public QueryMonthlyTotalAndDayTotalRequest(String time, String day, Response.Listener<QueryMonthlyTotalAndDayTotalResult> listener, Response.ErrorListener errorListener) {
        super(URL_0, listener, errorListener);

        mRequestArgs.put("time", time);
        // A null day leaves the key out of the arguments entirely, so no day value is sent.
        if (null != day) {
            mRequestArgs.put("day", day);
        }
        putUserVerifyCode();
    }


    @Override
    protected Response<QueryMonthlyTotalAndDayTotalResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, QueryMonthlyTotalAndDayTotalResult.class);
    }
}
