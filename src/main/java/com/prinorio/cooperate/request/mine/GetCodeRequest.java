/*
 * Builds a GET request to "v/user/getSMSCode" and parses the reply as a plain Result. The request
 * carries the token header, the user verify code, the cached phone, the app version name and fixed
 * source and type values.
 */
package com.prinorio.cooperate.request.mine;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.ApplicationUtil;

public class GetCodeRequest extends PostJsonResultRequest<Result> {
	public GetCodeRequest(Response.Listener<Result> listener,
			Response.ErrorListener errorListener) {
		super(Request.Method.GET, "v/user/getSMSCode", listener, errorListener);

		putTokenToHeader();

		putUserVerifyCode();
		mRequestArgs
				.put("phone", UserCache.getInstance().getEntry().getPhone());

		// The version name is looked up through the application instance each time a request is
		// built, so it always matches the installed build.
		mRequestArgs.put("appVersion", ApplicationUtil
				.getApplicationVersionName(BaseApplication.getInstance()));
		mRequestArgs.put("source", 1);

		mRequestArgs.put("type", 2);
	}

	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Result.class);
	}

}
