/*
 * Builds a request to the goods-details endpoint. It names one goods item either by its numeric
 * sgiid or by a bar code plus the cached user's zone code. The reply is parsed into a
 * GoodsDetailsResult that carries a MerchantGoodsInfoModel.
 */
package com.prinorio.cooperate.request.goods;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

public class GetGoodsDetailsRequest extends PostResultRequest<GetGoodsDetailsRequest.GoodsDetailsResult>{
    public GetGoodsDetailsRequest(Integer sgiid, String barCode, Response.Listener<GoodsDetailsResult> listener, Response.ErrorListener errorListener) {
        super("v/getGoodsDetails.do", listener, errorListener);
        putUserVerifyCode();
        // A non-null, non-zero sgiid takes priority. The bar code and zone code are sent only when
        // sgiid is null or 0 and the bar code is non-empty. If both are absent, neither key is
        // added.
        if(sgiid != null && sgiid!=0){
            mRequestArgs.put("sgiid", String.valueOf(sgiid));
        }else if(!TextUtils.isEmpty(barCode)){
            mRequestArgs.put("barCode", barCode);
            mRequestArgs.put("zoneCode", UserCache.getInstance().getEntry().getZoneCode());
        }
    }

    @Override
    protected Response<GoodsDetailsResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GoodsDetailsResult.class);
    }

    public class GoodsDetailsResult extends Result{
        public MerchantGoodsInfoModel merchantGoodsInfo;
    }

}
