/*
 * Builds a POST to the goods image list endpoint whose only argument is the user verify code, and
 * parses the reply into GetGoodsImageListResult. The listener receives the parsed result, and the
 * error listener receives any failure.
 */
package com.prinorio.cooperate.request.protocol.grid6.getGoodsImageList;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostResultRequest;

public class GetGoodsImageListRequest extends PostResultRequest<GetGoodsImageListResult> {
    public static final String URL_0 = "v/getGoodsImageList.do";

    public GetGoodsImageListRequest( Response.Listener<GetGoodsImageListResult> listener, Response.ErrorListener listener1) {
        super(URL_0, listener, listener1);
        putUserVerifyCode();
    }

    @Override
    protected Response<GetGoodsImageListResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, GetGoodsImageListResult.class);
    }
}
