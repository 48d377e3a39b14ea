/*
 * Builds a GET request to "v/user/getMySuggestions" with the token header and an optional page id,
 * and parses the reply into a Suggestion.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.mine.Suggestion;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetSuggestionRequest extends PostJsonResultRequest<Suggestion> {
	public GetSuggestionRequest(Integer pageId,
			Response.Listener<Suggestion> listener,
			Response.ErrorListener errorListener) {
		super(Request.Method.GET, "v/user/getMySuggestions", listener,
				errorListener);

		putTokenToHeader();

		// A null pageId leaves the argument out entirely instead of sending an empty value, so
		// callers can request without paging.
		if (pageId != null) {
			mRequestArgs.put("pageId", pageId);
		}
	}

	@Override
	protected Response<Suggestion> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Suggestion.class);
	}

}
