/*
 * Fetches notices with a GET request to "v/store/getMerchantNotice" using only the token header,
 * with no arguments, and parses the reply into the nested StoreNoticeResult.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.StoreNotice;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.NResult;

import java.util.List;

public class StoreNoticeRequest extends PostJsonResultRequest<StoreNoticeRequest.StoreNoticeResult> {
	public StoreNoticeRequest(Response.Listener<StoreNoticeResult> listener,
			Response.ErrorListener errorListener) {
		super(Request.Method.GET, "v/store/getMerchantNotice", listener,
				errorListener);

		putTokenToHeader();

	}

	@Override
	protected Response<StoreNoticeResult> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, StoreNoticeResult.class);
	}

	/**
	 * Fixes NResult's type parameter to a list of StoreNotice, so that a plain class literal can
	 * be handed to parseSimpleResponse.
	 */
	public class StoreNoticeResult extends
			NResult<List<StoreNotice>> {

	}

}
