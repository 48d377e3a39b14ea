/*
 * Builds a GET request through the JSON base class that fetches the store's full-reduce rules for
 * the merchant id in UserCache. It sends the verify code and the token header, and parses the
 * reply into GetStoreFullReduceResult.
 */
package com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.getStoreFullReduce;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetStoreFullReduceRequest extends PostJsonResultRequest<GetStoreFullReduceResult> {
    public static final String URL_0="v/promotion/getStoreFullReduce";
    private int type;
    public GetStoreFullReduceRequest(Response.Listener<GetStoreFullReduceResult> listener, Response.ErrorListener listener1) {
        super(Request.Method.GET,URL_0, listener, listener1);
        putUserVerifyCode();
        putTokenToHeader();
        // UserCache must already hold an entry, because the merchant id is read once when the
        // request is constructed.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
    }

    @Override
    protected Response<GetStoreFullReduceResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetStoreFullReduceResult.class);
    }
}
