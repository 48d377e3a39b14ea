/*
 * Attaches an admin remark to the fresh order identified by foid through v/addAdminRemark.do. It
 * sends foid as decimal text and the remark unchanged, then adds the user verify code. The reply
 * is parsed as a plain Result with no extra fields.
 */
package com.prinorio.cooperate.request.freshorder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

/**
 * 添加备注
 * 
 * @name AddAdminRemarkRequest
 */
public class AddAdminRemarkRequest extends PostResultRequest<Result> {

    public AddAdminRemarkRequest(long foid, String adminRemark,
            Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super("v/addAdminRemark.do", listener, errorListener);
        mRequestArgs.put("foid", String.valueOf(foid));
        mRequestArgs.put("adminRemark", adminRemark);
        putUserVerifyCode();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }




}
