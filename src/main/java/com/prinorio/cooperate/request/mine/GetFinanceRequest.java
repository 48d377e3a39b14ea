/*
 * Builds a GET request to "v/finance" with the token header and the cached smiid, and parses the
 * reply into a WithdrawRecord. It sends no paging arguments, unlike GetWithdrawListRequest, which
 * uses the same endpoint and record type.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.mine.WithdrawRecord;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetFinanceRequest extends PostJsonResultRequest<WithdrawRecord> {
	public GetFinanceRequest(Response.Listener<WithdrawRecord> listener,
			Response.ErrorListener errorListener) {
		super(Request.Method.GET, "v/finance", listener, errorListener);

		putTokenToHeader();

		// The smiid is read once at construction, so the cached user entry must exist before this
		// request is created.
		mRequestArgs.put("smiid", UserCache.getInstance().getEntry()
				.getSmiid());

	}

	@Override
	protected Response<WithdrawRecord> parseNetworkResponse(
			NetworkResponse response) {
		return parseSimpleResponse(response, WithdrawRecord.class);
	}

}
