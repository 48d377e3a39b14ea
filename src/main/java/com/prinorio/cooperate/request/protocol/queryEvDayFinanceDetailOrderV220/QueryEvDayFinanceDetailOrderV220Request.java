/*
 * Queries one page of a day's finance detail for the cached store, filtered by trade type, and
 * parses the reply into QueryEvDayFinanceDetailOrderV220Result. The constructor sends the store
 * id, day, trade type and paging numbers, with the verify code and token attached.
 */
package com.prinorio.cooperate.request.protocol.queryEvDayFinanceDetailOrderV220;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class QueryEvDayFinanceDetailOrderV220Request extends PostJsonResultRequest<QueryEvDayFinanceDetailOrderV220Result> {

    public static final String URL = "v/order/queryEvDayFinanceDetailOrder";

    public QueryEvDayFinanceDetailOrderV220Request(final String day, final int pageSize, final int pageNum, final String tradeType, final Response.Listener<QueryEvDayFinanceDetailOrderV220Result> listener, final Response.ErrorListener errorListener) {
        super(0, URL, listener, errorListener);
        putUserVerifyCode();
        putTokenToHeader();
        mRequestArgs.put("smiid", UserCache.getInstance().getEntry().getSmiid());
        mRequestArgs.put("day", day);
        // Paging values go out as decimal strings, e.g. pageSize 20 and pageNum 3 become "20" and
        // "3"; no range check is applied, so zero or negative values are sent as given.
        mRequestArgs.put("pageSize", Integer.toString(pageSize));
        mRequestArgs.put("pageNum", Integer.toString(pageNum));
        mRequestArgs.put("tradeType", tradeType);
    }

    @Override
    protected Response<QueryEvDayFinanceDetailOrderV220Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, QueryEvDayFinanceDetailOrderV220Result.class);
    }


}
