/*
 * Sends a chosen goods id to /vheader/confirmRelateGoodsOper together with the current user's zone
 * code, and parses the reply into a GoodsToDepotResult.
 */
package com.prinorio.cooperate.request.bdscan;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class ChoseGoodsToDepotRequest extends PostJsonResultRequest<GoodsToDepotResult>{
	
	public ChoseGoodsToDepotRequest(String sgiid,
			Response.Listener<GoodsToDepotResult> listener, Response.ErrorListener errorListener) {
		super("/vheader/confirmRelateGoodsOper", listener, errorListener);
		putTokenToHeader();
		
		mRequestArgs.put("sgiid", sgiid);
		// The zone code is read from UserCache when the request is built, so a user entry must
		// already be cached. A later change to the cache does not reach this request.
		mRequestArgs.put("zoneCode", UserCache.getInstance().getEntry().getZoneCode());
	}
	
	@Override
	protected Response<GoodsToDepotResult> parseNetworkResponse(NetworkResponse response) {
		return parseSimpleResponse(response, GoodsToDepotResult.class);
	}
}
