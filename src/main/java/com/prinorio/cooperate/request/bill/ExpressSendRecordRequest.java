/*
 * Asks v/getExpressSendRecord.do for the send records tied to an estid and parses them into an
 * ExpressSendRecordResult list.
 */
package com.prinorio.cooperate.request.bill;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

public class ExpressSendRecordRequest extends PostResultRequest<ExpressSendRecordResult>{
	public ExpressSendRecordRequest(long estid, Response.Listener<ExpressSendRecordResult> listener,
			Response.ErrorListener errorListener) {
		super("v/getExpressSendRecord.do", listener, errorListener);
		putUserVerifyCode();		
		
		// Same argument name and encoding as ExpressRecordDetailsRequest; only the endpoint and
		// the result type differ, so a change to the id format must be made in both.
		mRequestArgs.put("estid", String.valueOf(estid));
	}
	
	@Override
	protected Response<ExpressSendRecordResult> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, ExpressSendRecordResult.class);
	}

}
