/*
 * Builds a POST request to v/addMerchantCell.do that sends a list of ciids. The reply is parsed
 * into a plain Result.
 */
package com.prinorio.cooperate.request.protocol.grid8.addMerchantCell;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.HttpAinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 常规分布修改
 */
public class AddMerchantCellRequest extends PostResultRequest<Result> {

    public static final String URL = "v/addMerchantCell.do";

    public AddMerchantCellRequest(List<String> ciids, Response.Listener<Result> listener, Response.ErrorListener eListener) {
        super(URL, listener, eListener);
        // The ciids list is always encoded into a fresh mParamsList. Unlike the optional goods
        // list of the activity requests, there is no null or empty check.
        mParamsList = new ArrayList<>();
        mParamsList.add(HttpAinUtil.getListParams(ciids, "ciids"));
        putUserVerifyCode();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }
}
