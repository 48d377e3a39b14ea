/*
 * Confirms that the fresh items identified by hfpids have arrived, posting to v/confirmFresh.do
 * with the user verify code and parsing the reply as a plain Result.
 */
package com.prinorio.cooperate.request.freshorder;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.HttpAinUtil;

import java.util.ArrayList;

/**
 * 确保保鲜结果到店的请求
 * 
 * @name ConfirmFreshRequest
 */
public class ConfirmFreshRequest extends PostResultRequest<Result>{

    public ConfirmFreshRequest(ArrayList<Long> hfpids, 
            Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super("v/confirmFresh.do", listener, errorListener);
        // A single id goes into mRequestArgs as one value, so [42] gives hfpids=42. Two or more
        // ids go through HttpAinUtil.getListParams into a new mParamsList. A null or empty list
        // adds no hfpids at all.
        if (hfpids!=null&&hfpids.size()==1) {
            mRequestArgs.put("hfpids", String.valueOf(hfpids.get(0)));
        }else if (hfpids!=null&&hfpids.size()>1) {
            mParamsList = new ArrayList<>();
            mParamsList.add(HttpAinUtil.getListParams(hfpids, "hfpids"));
        }
        putUserVerifyCode();
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }

}
