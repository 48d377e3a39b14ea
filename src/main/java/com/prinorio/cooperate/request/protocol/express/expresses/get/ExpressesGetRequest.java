/*
 * Requests one page of express parcels with a GET to vheader/expresses/, filtered by status,
 * problem flag, days before today and search text, and parses the reply into ExpressesGetResult.
 */
package com.prinorio.cooperate.request.protocol.express.expresses.get;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class ExpressesGetRequest extends PostJsonResultRequest<ExpressesGetResult> {

  public static final String URL = "vheader/expresses/";

  public ExpressesGetRequest(String expressStatus, String isProblem, String dayBeforeToday, String
      searchText, String pageNo, Response.Listener<ExpressesGetResult> listener,
                             Response.ErrorListener errorListener) {
    super(Request.Method.GET, URL, listener, errorListener);
    // The calls chain, and the page size is fixed at 10 for every call. pageNo therefore counts
    // blocks of ten: pageNo 3 asks for the third block of ten parcels.
    putRequestArg("expressStatus",expressStatus)
        .putRequestArg("isProblem",isProblem)
        .putRequestArg("dayBeforeToday",dayBeforeToday)
        .putRequestArg("searchText",searchText)
        .putRequestArg("pageNo",pageNo)
        .putRequestArg("pageSize","10");
    putTokenToHeader();
  }

  @Override
  protected Response<ExpressesGetResult> parseNetworkResponse(NetworkResponse response) {
    return parseSimpleResponse(response,ExpressesGetResult.class);
  }
}
