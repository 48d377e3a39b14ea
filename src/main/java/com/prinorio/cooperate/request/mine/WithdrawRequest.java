/*
 * Builds a POST request to "v/finance" and parses the reply as a plain Result. It carries the
 * token header, the user verify code, the cached smiid, and the withdrawal type, account and
 * amount given by the caller.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

public class WithdrawRequest extends PostJsonResultRequest<Result> {
	public WithdrawRequest(int withDrawType, String smiAccount,
			String withdrawSum, Response.Listener<Result> listener,
			Response.ErrorListener errorListener) {
		super(Request.Method.POST, "v/finance", listener, errorListener);

		putTokenToHeader();
		putUserVerifyCode();

		mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
		mRequestArgs.put("withDrawType", withDrawType);
		mRequestArgs.put("smiAccount", smiAccount);
		// The amount is passed on as the caller's string, unparsed, under this exact key.
		mRequestArgs.put("wtixianithdrawSum", withdrawSum);
		
	}

	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Result.class);
	}

}
