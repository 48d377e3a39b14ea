/*
 * Builds a Volley POST that sets a status on the goods given by the sgiids string. It sends the
 * user verify code, the sgiid key and the smgStatus key, and parses the reply into a plain Result.
 */
package com.prinorio.cooperate.request.protocol.grid4.setMctGoodsStatus;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

public class SetMctGoodsStatusRequest extends PostResultRequest<Result> {

    public static final String URL_0 = "v/setMctGoodsStatus.do";

    public SetMctGoodsStatusRequest(String sgiids,int status, Response.Listener<Result> listener, Response.ErrorListener listener1) {
        super(URL_0, listener, listener1);
        putUserVerifyCode();
        mRequestArgs.put("sgiid", sgiids);
        // The int status is sent as its decimal text, so a status of 1 becomes "1".
        mRequestArgs.put("smgStatus", String.valueOf(status));
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
