/*
 * Requests "v/getMyInfo.do" through the PostResultRequest base and parses the reply into UserIfon.
 * Only the user verify code is added; this request sets no token header and no other arguments.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.mine.UserIfon;
import com.prinorio.cooperate.request.PostResultRequest;

public class GetUserInfoRequest extends PostResultRequest<UserIfon> {

	public GetUserInfoRequest(Response.Listener<UserIfon> listener,
			Response.ErrorListener errorListener) {
		super("v/getMyInfo.do", listener, errorListener);

		putUserVerifyCode();
	}

	@Override
	protected Response<UserIfon> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, UserIfon.class);
	}

}
