/*
 * Builds a DELETE request, through the JSON request base, for the store full-reduce rule given by
 * fullAmount and the cached merchant id. It puts a token header, and unlike the add request it
 * adds no verify code. The reply is parsed as a plain Result.
 */
package com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.delStoreFullReduce;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

public class DelStoreFullReduceRequest extends PostJsonResultRequest<Result> {

    public DelStoreFullReduceRequest(double fullAmount, Response.Listener<Result> listener, Response.ErrorListener listener1) {
        super(Method.DELETE,"v/promotion/delStoreFullReduce", listener, listener1);
        putTokenToHeader();
        // The amount is formatted the same way as in AddStoreFullReduceRequest, so 100 is sent as
        // "100.0".
        mRequestArgs.put("fullAmount",String.valueOf(fullAmount));
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
