/*
 * Sends one order's status change, from fixed old status 6 to new status 3, with a reason, to the
 * pay-point host. It overrides the base headers, content type and body, so mRequestArgs goes out
 * as a JSON object and the login fields go in the headers.
 */
package com.prinorio.cooperate.request.order;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.request.SDomain;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeleteOrderRequest extends PostResultRequest<Result> {
	public DeleteOrderRequest(Long sgoId, String reason,
			Response.Listener<Result> listener,
			Response.ErrorListener errorListener) {
		super(SDomain.getPayPoint(), "order/v/updateGoodsOrderStatus.do",
				listener, errorListener);
		putUserVerifyCode();

		// Every value is stored as a string, so the JSON carries the ids and statuses as text; a
		// null sgoId becomes "null".
		mRequestArgs.put("sgoid", String.valueOf(sgoId));
		mRequestArgs.put("reason", reason);

		mRequestArgs.put("oldStatus", String.valueOf(6));

		mRequestArgs.put("newStatus",
				String.valueOf(3));
	}

	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Result.class);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<String, String>();
		// With no logged-in user the map stays empty and the request carries none of these
		// headers.
		if (UserCache.getInstance().isLogin()) {
			headers.put("guid",
					String.valueOf(UserCache.getInstance().getEntry().getGuid()));
			headers.put("token", UserCache.getInstance().getEntry().getToken());
			headers.put("source", String.valueOf(2));
		}
		return headers;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=" + getParamsEncoding();
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		try {
			JSONObject jo = new JSONObject(mRequestArgs);
			return jo.toString().getBytes(getParamsEncoding());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// An unsupported encoding yields an empty body instead of an exception.
			return new byte[0];
		}
	}
}
