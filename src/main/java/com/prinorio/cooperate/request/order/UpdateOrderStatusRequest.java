/*
 * Posts an order status change to a URL chosen by the caller with the user verify code, and parses
 * the reply as a plain Result.
 */
package com.prinorio.cooperate.request.order;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

public class UpdateOrderStatusRequest extends PostResultRequest<Result> {
	public UpdateOrderStatusRequest(String url, Long sgoId, int oldStatus,
			int newStatus, Response.Listener<Result> listener,
			Response.ErrorListener errorListener) {
		super(url, listener, errorListener);

		putUserVerifyCode();
		// sgoId is unboxed here, so it must not be null; a value of 0 omits the id.
		if (sgoId!=0) {
			mRequestArgs.put("sgoid", String.valueOf(sgoId));
		}
		// The two statuses are sent only together: if either is 0, neither is added, so 5 and 0
		// sends no status.
		if (oldStatus!=0 && newStatus!=0) {
			mRequestArgs.put("oldStatus", String.valueOf(oldStatus));
			mRequestArgs.put("newStatus", String.valueOf(newStatus));
		}
		
	}

	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Result.class);
	}

}
