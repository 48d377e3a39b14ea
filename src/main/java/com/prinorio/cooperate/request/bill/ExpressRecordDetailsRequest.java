/*
 * Fetches the details of one express record from v/getExpressRecordDetails.do by its estid and
 * parses them into an ExpressRecordDetailResult.
 */
package com.prinorio.cooperate.request.bill;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

public class ExpressRecordDetailsRequest extends PostResultRequest<ExpressRecordDetailResult> {

	public ExpressRecordDetailsRequest(long estid,
			Response.Listener<ExpressRecordDetailResult> listener, Response.ErrorListener errorListener) {
		super("v/getExpressRecordDetails.do", listener, errorListener);
		putUserVerifyCode();
		
		// The long id is turned into text with String.valueOf, so 829 becomes "829". Unlike the
		// time values in the other requests, it is not scaled.
		mRequestArgs.put("estid", String.valueOf(estid));
	}
	
	@Override
	protected Response<ExpressRecordDetailResult> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, ExpressRecordDetailResult.class);
	}
}
