/*
 * Sends the ID pick-up of one express as a JSON POST to Domain.CARD_GET_EXPRESS with the token
 * header, and reads back a plain Result.
 */
package com.prinorio.cooperate.request.scan;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.Domain;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

/**
 * 证件领取: picks up an express against photos of the receiver's ID (1 to 3 image URLs) and a remark.
 */
public class CardExpressRequest extends PostJsonResultRequest<Result> {

    public CardExpressRequest(String expressId, String remark, String pic1, String pic2, String pic3,
                              Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Method.POST, Domain.CARD_GET_EXPRESS, listener, errorListener);
        // putRequestArg returns the request, so the five arguments chain. Their keys match the
        // fields of CardExpressDetail.DataBean, which GetCardExpressDetail reads back.
        putRequestArg("expressId", expressId)
                .putRequestArg("licensePickComments", remark)
                .putRequestArg("licensePickPic1", pic1)
                .putRequestArg("licensePickPic2", pic2)
                .putRequestArg("licensePickPic3", pic3);
        putTokenToHeader();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        // Only the base Result is parsed; no data is read from the reply.
        return parseSimpleResponse(response, Result.class);
    }
}
