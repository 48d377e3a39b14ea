/*
 * Sends a sub-account operation named by the operation argument, with optional muid, role and
 * credential fields, and parses the reply into a SubAccountResult.
 */
package com.prinorio.cooperate.request.login;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * 子账户增删改查
 */

public class SubAccountRequest extends PostJsonResultRequest<SubAccountResult>{


    public SubAccountRequest(int roleId, String operation, int muid,
                             String childAccountPhone, String password, Response.Listener<SubAccountResult> listener, Response.ErrorListener errorListener) {
        super("v/order/childAccountOper", listener, errorListener);

        // A value of -1 marks muid and roleId as not given. Any other value, including 0, is sent
        // as a string.
        if(muid != -1){
            mRequestArgs.put("muid", String.valueOf(muid));
        }
        if(roleId!=-1){
            mRequestArgs.put("roleId", String.valueOf(roleId));
        }
        // The password and childAccountPhone travel together: if either is null, neither is sent.
        // The password is sent as given, with no hashing in this class.
        if(password!=null && childAccountPhone != null){
            mRequestArgs.put("password", password);
            mRequestArgs.put("childAccountPhone", childAccountPhone);
        }
        mRequestArgs.put("operation", operation);
        putUserVerifyCode();
        putTokenToHeader();
    }

    @Override
    protected Response<SubAccountResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, SubAccountResult.class);
    }

}
