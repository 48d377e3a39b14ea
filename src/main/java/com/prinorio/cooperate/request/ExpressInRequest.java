/*
 * Posts a millisecond timestamp, together with the user's guid and token, to the express-arrival
 * endpoint. It parses the reply into a list of arrival records.
 */
package com.prinorio.cooperate.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.ExpressRecode;
import com.prinorio.library.request.Result;

import java.util.ArrayList;

public class ExpressInRequest extends PostResultRequest<ExpressInRequest.ExpressInResult> {

    public ExpressInRequest(long createTime, Response.Listener<ExpressInResult> listener, Response.ErrorListener errorListener) {
        super(Domain.GET_EXPRESSIN, listener, errorListener);
        // Integer division turns milliseconds into whole seconds and drops the remainder; for
        // example, 1234567 ms is sent as "1234".
        mRequestArgs.put("createTime", String.valueOf(createTime/1000L));
        putUserVerifyCode();
    }

    @Override
    protected Response<ExpressInResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response , ExpressInResult.class);
    }
    public class ExpressInResult extends Result{
        public ArrayList<ExpressRecode> expressArrivals;
    }
}
