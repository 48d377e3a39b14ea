/*
 * Posts an admin remark for one express record to v/addExpressRemark.do and parses the reply as a
 * plain Result. The esid is sent as a decimal string, so 42 becomes "42".
 */
package com.prinorio.cooperate.request.bill;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

public class AddExpressRemarkRequest extends PostResultRequest<Result>{
	public AddExpressRemarkRequest(int esid, String adminRemark, 
			Response.Listener<Result> listener,
			Response.ErrorListener errorListener) {
		super("v/addExpressRemark.do", listener, errorListener);
		// This v/ endpoint calls putUserVerifyCode, while the /vheader requests call
		// putTokenToHeader.
		putUserVerifyCode();
		
		mRequestArgs.put("esid", String.valueOf(esid));
		mRequestArgs.put("adminRemark", adminRemark);
	}
	
	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Result.class);
	}

}
