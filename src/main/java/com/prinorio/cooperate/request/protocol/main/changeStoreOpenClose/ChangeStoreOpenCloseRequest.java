/*
 * Asks the server to change the open or closed state of the cached store, sending only the store
 * id; the reply is parsed into a plain Result.
 */
package com.prinorio.cooperate.request.protocol.main.changeStoreOpenClose;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

public class ChangeStoreOpenCloseRequest extends PostJsonResultRequest<Result> {

    public ChangeStoreOpenCloseRequest(final Response.Listener<Result> listener, final Response.ErrorListener errorListener) {
        super(2, "v/store/changeStoreOpenClose", listener, errorListener);
        putTokenToHeader();
        // No target state is sent; the request carries the store id alone.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }


}
