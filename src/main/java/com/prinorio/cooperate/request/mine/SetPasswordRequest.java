/*
 * Builds a PUT request to "v/user/setUserPwd.do" carrying both the token header and the user
 * verify code. It sends the given code and new password as arguments and parses the reply as a
 * plain Result.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

public class SetPasswordRequest extends PostJsonResultRequest<Result> {
	public SetPasswordRequest(String code, String password,
			Response.Listener<Result> listener,
			Response.ErrorListener errorListener) {
		super(Request.Method.PUT, "v/user/setUserPwd.do", listener,
				errorListener);

		putTokenToHeader();
		putUserVerifyCode();

		mRequestArgs.put("code", code);
		mRequestArgs.put("password", password);
	}

	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Result.class);
	}

}
