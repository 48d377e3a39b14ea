/*
 * Requests one page of "v/getScanOrderInfoList.do" with the user verify code and a fixed status of
 * 12, and parses the reply into StoreOrderInfoResult.
 */
package com.prinorio.cooperate.request.order;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

public class GetStoreOrderRequest extends
		PostResultRequest<StoreOrderInfoResult> {
	public GetStoreOrderRequest(int pageNum, int pageSize,
			Response.Listener<StoreOrderInfoResult> listener,
			Response.ErrorListener errorListener) {
		super("v/getScanOrderInfoList.do", listener, errorListener);

		putUserVerifyCode();

		mRequestArgs.put("status", String.valueOf(12));
		// Paging values are sent as strings, so pageNum 1 with pageSize 20 sends "1" and "20".
		mRequestArgs.put("pageNum", String.valueOf(pageNum));
		mRequestArgs.put("pageSize", String.valueOf(pageSize));
	}

	@Override
	protected Response<StoreOrderInfoResult> parseNetworkResponse(
			NetworkResponse response) {
		return parseSimpleResponse(response, StoreOrderInfoResult.class);
	}
}
