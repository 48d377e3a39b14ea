/*
 * Fetches the fresh items arriving at the store today from v/getTodayFresh.do, sending only the
 * user verify code. The reply is parsed into the nested TodayFreshResult, whose arrivalFreshs list
 * holds TodayFresh entries.
 */
package com.prinorio.cooperate.request.freshorder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.freshorder.TodayFresh;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

import java.util.ArrayList;

/**
 * 今日到店保鲜
 * 
 * @name TodayFreshRequest
 */
public class TodayFreshRequest extends PostResultRequest<TodayFreshRequest.TodayFreshResult> {


    /**
     * A non-static inner class, so each instance is tied to an enclosing TodayFreshRequest.
     */
    public class TodayFreshResult extends Result {
        public ArrayList<TodayFresh> arrivalFreshs;
    }

    public TodayFreshRequest(Response.Listener<TodayFreshResult> listener, Response.ErrorListener errorListener) {
        super("v/getTodayFresh.do", listener, errorListener);
        putUserVerifyCode();
    }

    @Override
    protected Response<TodayFreshResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, TodayFreshResult.class);
    }

}
