/*
 * Builds a POST request to v/delMerchantCell.do that deletes one entry identified by ciid. The
 * reply is parsed into a plain Result.
 */
package com.prinorio.cooperate.request.protocol.grid8.delMerchantCell;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;

/**
 * Class: DelMerchantCellRequest <p>
 * Description: 删除常规分布
 <p/>
 */
public class DelMerchantCellRequest extends PostResultRequest<Result> {

    public static final String URL = "v/delMerchantCell.do";

    public DelMerchantCellRequest(String ciid, Response.Listener<Result> listerner, Response.ErrorListener eListener) {
        super(URL, listerner, eListener);
        // ciid is put exactly as given, with no null check, before putUserVerifyCode is called.
        mRequestArgs.put("ciid", ciid);
        putUserVerifyCode();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
