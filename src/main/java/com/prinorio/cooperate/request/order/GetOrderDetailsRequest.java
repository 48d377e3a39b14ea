/*
 * Builds a GET request to "v/order/getOrderDetailInfo" with the token header, the user verify code
 * and the cached smiid, and parses the reply into OrderDetailsResult.
 */
package com.prinorio.cooperate.request.order;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetOrderDetailsRequest extends
		PostJsonResultRequest<OrderDetailsResult> {
	public GetOrderDetailsRequest(Long orderID,
			Response.Listener<OrderDetailsResult> listener,
			Response.ErrorListener errorListener) {
		super(Request.Method.GET, "v/order/getOrderDetailInfo", listener,
				errorListener);

		putTokenToHeader();
		putUserVerifyCode();
		mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
		// orderID is unboxed for this check, so it must not be null. An id of 0 leaves sgoid out
		// of the arguments.
		if (orderID!=0) {
			mRequestArgs.put("sgoid", String.valueOf(orderID));
		}
	}

	@Override
	protected Response<OrderDetailsResult> parseNetworkResponse(
			NetworkResponse response) {
		return parseSimpleResponse(response, OrderDetailsResult.class);
	}

}
