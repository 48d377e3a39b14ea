/*
 * Builds a POST request to /vheader/getGoodsByBarCode that carries one barCode argument, and
 * parses the reply into a CheckGoodsResult through parseSimpleResponse.
 */
package com.prinorio.cooperate.request.bdscan;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class CheckExsitRequest extends PostJsonResultRequest<CheckGoodsResult>{
	public CheckExsitRequest(String barCode, 
			Response.Listener<CheckGoodsResult> listener,
			Response.ErrorListener errorListener) {
		super("/vheader/getGoodsByBarCode", listener, errorListener);
		// putTokenToHeader runs before the argument is added, and the barcode string is stored in
		// mRequestArgs as passed, with no null check.
		putTokenToHeader();
		mRequestArgs.put("barCode", barCode);
	}

	@Override
	protected Response<CheckGoodsResult> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, CheckGoodsResult.class);	
	}

}
