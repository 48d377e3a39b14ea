/*
 * Builds a paged GET request to "v/finance" with the token header, the cached smiid and paging
 * arguments, and parses each page into a WithdrawRecord.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.mine.WithdrawRecord;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetWithdrawListRequest extends PostJsonResultRequest<WithdrawRecord> {
	public GetWithdrawListRequest(int pageNo,Response.Listener<WithdrawRecord> listener,
			Response.ErrorListener errorListener) {
		super( Request.Method.GET,"v/finance",listener, errorListener);

		putTokenToHeader();

		mRequestArgs.put("smiid", UserCache.getInstance().getEntry()
				.getSmiid());
		// The page size is fixed at 10 and only the page number varies. For example, pageNo 2
		// sends pageNum=2 with pageSize=10.
		mRequestArgs.put("pageSize", 10);
		mRequestArgs.put("pageNum", pageNo);
	}


	@Override
	protected Response<WithdrawRecord> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, WithdrawRecord.class);
	}

}
