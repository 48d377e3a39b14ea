/*
 * Completes one express send at v/finishExpressSend.do and parses the reply as a plain Result. It
 * sends the record id, price, courier number, logistics company and recipient name, phone,
 * province and address as arguments.
 */
package com.prinorio.cooperate.request.bill;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

public class FinishExpressSendRequest extends PostResultRequest<Result> {
	public FinishExpressSendRequest(int esid, double price,
			String courierNumber, String logisticsCompany,
			String recipientsName, String recipientsPhone,
			String recipientsProvince, String recipientsAddress,
			Response.Listener<Result> listener,
			Response.ErrorListener errorListener) {
		super("v/finishExpressSend.do", listener, errorListener);
		putUserVerifyCode();

		mRequestArgs.put("esid", String.valueOf(esid));
		// String.valueOf on a double always keeps a decimal part, so 15 is sent as "15.0" and 25.1
		// as "25.1". Values below 0.001 or from 10000000 up come out in exponent form, such as
		// "1.0E7".
		mRequestArgs.put("price", String.valueOf(price));
		mRequestArgs.put("courierNumber", courierNumber);
		mRequestArgs.put("logisticsCompany", logisticsCompany);
		mRequestArgs.put("recipientsName", recipientsName);
		mRequestArgs.put("recipientsPhone", recipientsPhone);
		mRequestArgs.put("recipientsProvince", recipientsProvince);
		mRequestArgs.put("recipientsAddress", recipientsAddress);
	}

	@Override
	protected Response<Result> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, Result.class);
	}
}
