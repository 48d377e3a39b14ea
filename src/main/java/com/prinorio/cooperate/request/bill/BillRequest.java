/*
 * Requests the flow records from a start time at v/getWarterMoney.do and parses them into a
 * BillsResult.
 */
package com.prinorio.cooperate.request.bill;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

/**
 * 流水记录
 */
public class BillRequest extends PostResultRequest<BillsResult> {
	
	public BillRequest(long startTime, Response.Listener<BillsResult> listener, Response.ErrorListener errorListener) {
		super("v/getWarterMoney.do", listener, errorListener);
		putUserVerifyCode(); 
		// The caller passes milliseconds and the server gets whole seconds. Integer division drops
		// the remainder, so 1410504000999 becomes "1410504000".
		mRequestArgs.put("startTime", String.valueOf(startTime / 1000));
	}

	@Override
	protected Response<BillsResult> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, BillsResult.class);
	}
}
