/*
 * Builds a GET request for one activity's detail and parses the reply into DetailGetResult. After
 * the base class takes the method, URL and listeners, the constructor puts the token into the
 * header. It then adds pageid and activityId to mRequestArgs only when they are non-null, so a
 * null argument is left out rather than sent.
 */
package com.prinorio.cooperate.request.protocol.secondhalf.detail;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class DetailGetRequest extends PostJsonResultRequest<DetailGetResult> {
    public static final String URL = "vheader/activity/second_half/detail";

    public DetailGetRequest(String pageId, String activityId, Response.Listener<DetailGetResult> listener, Response.ErrorListener errorListener) {
        super(Method.GET, URL, listener, errorListener);
        putTokenToHeader();
        if (pageId != null) {
            mRequestArgs.put("pageid", pageId);
        }
        if (activityId != null) {
            mRequestArgs.put("activityId", activityId);
        }
    }

    @Override
    protected Response<DetailGetResult> parseNetworkResponse(NetworkResponse networkResponse) {
        return parseSimpleResponse(networkResponse, DetailGetResult.class);
    }
}
