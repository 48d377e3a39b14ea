/*
 * Posts edits to one goods item. It sends the cached merchant smiid, the model's sgiid and only
 * the fields the model actually sets.
 */
package com.prinorio.cooperate.request.marketmgr;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

/**
 * 修改商品
 */
public class ChangeGoodsInfoRequest extends PostJsonResultRequest<Result>{

    public ChangeGoodsInfoRequest(MerchantGoodsInfoModel model ,
                                  Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Method.POST, "v/store/changeGoodsInfo", listener, errorListener);
        putTokenToHeader();
        putUserVerifyCode();
        // Needs a logged-in entry in UserCache, because smiid comes from it rather than from the
        // model.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        mRequestArgs.put("sgiid", model.sgiid);

        // Null numeric fields are left out, so only the values that are set go into the request.
        if(model.avgCost != null ){
            mRequestArgs.put("avgCost", model.avgCost);
        }
        if(model.inventory != null){
            mRequestArgs.put("inventory", model.inventory);
        }

        // Text fields are skipped when null or empty, so this request cannot send a blank
        // description or price.
        if(!TextUtils.isEmpty(model.smgDescribe)){
            mRequestArgs.put("smgDescribe", model.smgDescribe);
        }

        if(!TextUtils.isEmpty(model.smgPrice)){
            mRequestArgs.put("smgPrice", model.smgPrice);
        }

        // The model's standard field is sent under the key smgStandard.
        if(!TextUtils.isEmpty(model.standard)){
            mRequestArgs.put("smgStandard", model.standard);
        }


    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
