/*
 * Builds a Volley GET request for "v/finance/getBlance" and parses the reply into a Balance. The
 * constructor adds the token header and the smiid from the cached user entry, and the base helper
 * does the parsing.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.mine.Balance;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetBalanceRequest extends PostJsonResultRequest<Balance> {
	public GetBalanceRequest(Response.Listener<Balance> listener,
			Response.ErrorListener errorListener) {
		super(Request.Method.GET, "v/finance/getBlance", listener,
				errorListener);

		putTokenToHeader();

		// The smiid is read from UserCache once, when the request is built, so getEntry() must
		// already hold an entry at that point.
		mRequestArgs.put("smiid", UserCache.getInstance().getEntry()
				.getSmiid());

	}

	@Override
	protected Response<Balance> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Balance.class);
	}

}
