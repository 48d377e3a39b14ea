/*
 * Sends a GET to Domain.GET_CARDEXP_DETAIL with the expressId and the token header. The reply is
 * parsed into CardExpressDetail, whose DataBean holds the remark and the three photo fields
 * written by CardExpressRequest.
 */
package com.prinorio.cooperate.request.scan;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.Domain;
import com.prinorio.cooperate.request.PostJsonResultRequest;

/**
 * Reads the ID pick-up detail of one express.
 */
public class GetCardExpressDetail extends PostJsonResultRequest<CardExpressDetail> {

    public GetCardExpressDetail(String expressId, Response.Listener<CardExpressDetail> listener, Response.ErrorListener errorListener) {
        super(Method.GET, Domain.GET_CARDEXP_DETAIL, listener, errorListener);
        putRequestArg("expressId", expressId);
        putTokenToHeader();
    }

    @Override
    protected Response<CardExpressDetail> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, CardExpressDetail.class);
    }
}
