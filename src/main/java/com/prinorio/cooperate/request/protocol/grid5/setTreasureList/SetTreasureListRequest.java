/*
 * Builds a POST that submits a list of merchant goods models, with the user verify code, and
 * parses the reply into a plain Result. Unlike the map-based requests, the goods travel as one
 * list parameter.
 */
package com.prinorio.cooperate.request.protocol.grid5.setTreasureList;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.HttpAinUtil;

import java.util.ArrayList;
import java.util.List;

public class SetTreasureListRequest extends PostResultRequest<Result> {

    public static final String URL_0 = "v/setTreasureList.do";

    public SetTreasureListRequest(List<MerchantGoodsInfoModel> goodsInfos, Response.Listener<Result> listener, Response.ErrorListener listener1) {
        super(URL_0, listener, listener1);
        // A null list returns at once, so the request is left without the verify code and without
        // the goods parameter.
        if (goodsInfos == null)
            return;
        putUserVerifyCode();
        mParamsList = new ArrayList<>();
        // The whole list is encoded by HttpAinUtil.getListParams under the name
        // merchantGoodsInfos. It becomes a single entry of mParamsList rather than entries in
        // mRequestArgs.
        mParamsList.add(HttpAinUtil.getListParams(goodsInfos, "merchantGoodsInfos"));
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
