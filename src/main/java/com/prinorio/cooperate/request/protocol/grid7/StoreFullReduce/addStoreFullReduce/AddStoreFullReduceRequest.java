/*
 * Builds a JSON POST that adds a store full-reduce rule. It sends fullAmount and reduceAmount with
 * the merchant id from UserCache, adds the verify code, and puts the token in the header. The
 * reply is parsed as a plain Result.
 */
package com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.addStoreFullReduce;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

public class AddStoreFullReduceRequest extends PostJsonResultRequest<Result> {

    public static final String URL_0 = "v/promotion/addStoreFullReduce";

    private int type;

    public AddStoreFullReduceRequest(double fullAmount, double reduceAmount, Response.Listener<Result> listener, Response.ErrorListener listener1) {
        super(URL_0, listener, listener1);
        putTokenToHeader();
        putUserVerifyCode();
        // The merchant id is read from the cached user entry when the request is constructed, so
        // UserCache must already hold an entry.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // The doubles become Java's decimal text, so 100 becomes "100.0" and 5.5 becomes "5.5".
        mRequestArgs.put("fullAmount",String.valueOf(fullAmount));
        mRequestArgs.put("reduceAmount",String.valueOf(reduceAmount));
    }
    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
