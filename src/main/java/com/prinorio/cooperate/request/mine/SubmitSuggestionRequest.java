/*
 * Sends the given suggestion text to "v/user/saveSuggestions" with the token header and parses the
 * reply as a plain Result.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

public class SubmitSuggestionRequest extends PostJsonResultRequest<Result> {
	public SubmitSuggestionRequest(String content,
			Response.Listener<Result> listener,
			Response.ErrorListener errorListener) {
		// Uses the base constructor that takes no HTTP method, and adds the text through
		// putRequestArg rather than writing mRequestArgs directly.
		super("v/user/saveSuggestions", listener, errorListener);

		putTokenToHeader();

		putRequestArg("content", content);
	}

	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Result.class);
	}

}
