/*
 * Wraps a URL chosen by the caller in a PostResultRequest that adds the user verify code. The
 * reply is parsed into MineNumResult, whose getNumList merges its count lists.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

public class MineNumRequest extends
		PostResultRequest<MineNumResult> {
	public MineNumRequest(String url,
			Response.Listener<MineNumResult> listener,
			Response.ErrorListener errorListener) {
		super(url, listener, errorListener);

		putUserVerifyCode();
	}

	@Override
	protected Response<MineNumResult> parseNetworkResponse(
			NetworkResponse response) {
		return parseSimpleResponse(response,
				MineNumResult.class);
	}

}
