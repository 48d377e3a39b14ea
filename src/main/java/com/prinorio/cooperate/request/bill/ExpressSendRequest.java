/*
 * Requests the pending express sends from v/getExpressSend.do and parses them into an
 * ExpressSendResult.
 */
package com.prinorio.cooperate.request.bill;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

public class ExpressSendRequest extends PostResultRequest<ExpressSendResult>{
	public ExpressSendRequest(Response.Listener<ExpressSendResult> listener,
			Response.ErrorListener errorListener) {
		super("v/getExpressSend.do", listener, errorListener);

		// This request adds no arguments of its own; putUserVerifyCode is the only setup it does.
		putUserVerifyCode(); 
	}
	
	@Override
	protected Response<ExpressSendResult> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, ExpressSendResult.class);
	}
}
