/*
 * Builds a paged GET request for sale info: after adding the verify code and header token it puts
 * the cached smiid, each optional filter that is non-null, and the page size and number, and
 * parses the reply into QuerySaleInfoResult.
 */
package com.prinorio.cooperate.request.protocol.grid3.querySaleInfo;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class QuerySaleInfoRequest extends PostJsonResultRequest<QuerySaleInfoResult> {

    public static final String URL_0 = "v/order/querySaleInfo";

    /**
     *
     * @param sgmfid    可空
     * @param sgmsid    可空
     * @param month     可空
     * @param day       可空
     * @param pageSize
     * @param pageNum
     * @param listener
     * @param errorListener
     */
    public QuerySaleInfoRequest(String sgmfid, String sgmsid, String month, String day, int pageSize, int pageNum,
                                Response.Listener<QuerySaleInfoResult> listener, Response.ErrorListener errorListener) {
        super(Method.GET, URL_0, listener, errorListener);
        putUserVerifyCode();
        putTokenToHeader();
        // getEntry() is used without a check, so the user cache entry must already be set.
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        // A null month, day, sgmfid or sgmsid omits that key, so no value is sent for that filter.
        if (null != month) {
            mRequestArgs.put("month", month);
        }
        if (null != day) {
            mRequestArgs.put("day", day);
        }
        if (null != sgmfid) {
            mRequestArgs.put("sgmfid", sgmfid);
        }
        if (null != sgmsid) {
            mRequestArgs.put("sgmsid", sgmsid);
        }
        // Page values go as strings; for example pageSize 20 and pageNum 1 become "20" and "1".
        mRequestArgs.put("pageSize", String.valueOf(pageSize));
        mRequestArgs.put("pageNum", String.valueOf(pageNum));
    }


    @Override
    protected Response<QuerySaleInfoResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, QuerySaleInfoResult.class);
    }
}
