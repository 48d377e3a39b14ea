/*
 * Asks v/getWeekTotal.do for totals between two times and parses the reply into the nested
 * WeekTotalResult, whose weekTotal field holds a WeekTotal.
 */
package com.prinorio.cooperate.request.bill;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.WeekTotal;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

public class GetWeekToaleRequest extends PostResultRequest<GetWeekToaleRequest.WeekTotalResult> {
	
	/**
	 * The result type is declared inside the request class and carries only the weekTotal object
	 * from the sample reply.
	 */
	public class WeekTotalResult extends Result {
		// {"error":false,"data":"success","weekTotal":
		// {"totalMoney":0,"totalNumber":0,"totalPice":0,"startTime":1411228800000,"endTime":1411315200000},
		// "errorCode":""}
		public WeekTotal weekTotal;
	}

	public GetWeekToaleRequest(long startTime, long endTime, Response.Listener<WeekTotalResult> listener,
			Response.ErrorListener errorListener) {
		super("v/getWeekTotal.do", listener, errorListener);
		putUserVerifyCode();

		// Both bounds go from milliseconds to whole seconds, so 1411228800000 becomes
		// "1411228800". The order of the two bounds is not checked.
		mRequestArgs.put("startTime", String.valueOf(startTime/1000));
		mRequestArgs.put("endTime", String.valueOf(endTime/1000));
	}

	@Override
	protected Response<WeekTotalResult> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, WeekTotalResult.class);
	}
}
