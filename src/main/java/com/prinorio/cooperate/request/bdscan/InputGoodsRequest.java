/*
 * Posts a new store goods entry to /vheader/putStoreGoods and parses the reply into the same
 * CheckGoodsResult type as the barcode lookup. The entry holds the name, barcode, standard, brand,
 * platform category id, image and the cached zone code.
 */
package com.prinorio.cooperate.request.bdscan;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class InputGoodsRequest extends PostJsonResultRequest<CheckGoodsResult>{

	public InputGoodsRequest(String sgiName, 
			String barCode,
			String smgStandard, String sgiBrand, 
			String  sgmsid, //平台类别id
			String sgiImg,
			Response.Listener<CheckGoodsResult> listener,
			Response.ErrorListener errorListener) {
		super("/vheader/putStoreGoods", listener, errorListener);
		putTokenToHeader();
		
		mRequestArgs.put("sgiName", sgiName);
		mRequestArgs.put("smgStandard", smgStandard);
		mRequestArgs.put("sgiBrand", sgiBrand);
		mRequestArgs.put("sgmsid", sgmsid);
		mRequestArgs.put("barCode", barCode);
		// Of all the arguments, only zoneCode comes from UserCache rather than from a parameter.
		// It is read once here, so the user entry must be cached before construction.
		mRequestArgs.put("zoneCode", UserCache.getInstance().getEntry().getZoneCode());
		mRequestArgs.put("sgiImg", sgiImg);
	}

	@Override
	protected Response<CheckGoodsResult> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, CheckGoodsResult.class);
	}

}
