/*
 * Looks up goods by bar code, by name or by both, posting to v/getScanGoodsInfo.do and parsing the
 * matches into GetScanGoodsInfoResult.
 */
package com.prinorio.cooperate.request.protocol.getScanGoodsInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostResultRequest;

public class GetScanGoodsInfoRequest extends PostResultRequest<GetScanGoodsInfoResult> {

  public static final String URL = "v/getScanGoodsInfo.do";

  public GetScanGoodsInfoRequest(String barCode, String goodsName, Response.Listener<GetScanGoodsInfoResult> listener, Response.ErrorListener errorListener) {
    super(URL,listener,errorListener);
    putUserVerifyCode();
    // A null argument is left out of the request. The zone code is read from the cached user entry
    // only when a bar code is given, so a name-only search sends no zone code.
    if(barCode != null){
      mRequestArgs.put("barCode",barCode);
      mRequestArgs.put("zoneCode", UserCache.getInstance().getEntry().getZoneCode());
    }
    if(goodsName != null){
      mRequestArgs.put("goodsName",goodsName);

    }
  }

  @Override
  protected Response<GetScanGoodsInfoResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response,GetScanGoodsInfoResult.class);
  }
}
