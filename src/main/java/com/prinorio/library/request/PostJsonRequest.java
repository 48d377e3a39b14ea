/*
 * Abstract Volley request that sends mRequestArgs as a UTF-8 JSON body and, for GET or DELETE,
 * also as a query string. Subclasses fill mRequestArgs before Volley reads the url or body, and
 * they implement parseNetworkResponse, where getResponseData can decode the bytes. getBody
 * serializes a copy of the args. An entry whose key is empty is not sent as a field; its value is
 * deep-merged into the top-level JSON object instead. getUrl appends the query once, writes it
 * into Volley's mUrl field, and then clears appendUrl so repeated calls return the same url. A
 * successful parse is handed to the listener given at construction.
 */
package com.prinorio.library.request;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.prinorio.library.utils.ApplicationUtil;
import com.prinorio.library.utils.ClassUtil;
import com.elvishew.xlog.XLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PostJsonRequest<T> extends Request<T> {
    protected static final String PROTOCOL_CHARSET = "utf-8";
    /**
     * Read both by getBody and by getUrl, so for GET or DELETE the same entries feed the query
     * string.
     */
    protected Map<String, Object> mRequestArgs = new HashMap<String, Object>();
    protected Map<String, String> mHeader = new HashMap<String, String>();

    private Response.Listener<T> mListener;
    /**
     * Content type for request.
     */
    private static final String PROTOCOL_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    /**
     * request with the given method against the default endpoint
     */
    public PostJsonRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The endpoint and url are joined with no separator, so any slash must already be in one
        // of them.
        super(method, SDomain.getEndPoint() + url, errorListener);
        this.mListener = listener;
    }

    /**
     * request with the given method against the given base url
     */
    public PostJsonRequest(int method, String baseUrl, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, baseUrl + url, errorListener);
        this.mListener = listener;
    }

    /**
     * post request against the default endpoint
     */
    public PostJsonRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, SDomain.getEndPoint() + url, errorListener);
        this.mListener = listener;
    }

    /**
     * post request against the given base url
     */
    public PostJsonRequest(String baseUrl, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, baseUrl + url, errorListener);
        this.mListener = listener;
    }

    /**
     * Returns the same JSON type as getBodyContentType, so Volley's POST-body path and its general
     * body path agree.
     */
    @Override
    public String getPostBodyContentType() {
        return getBodyContentType();
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        return super.parseNetworkError(volleyError);
    }

    @Override
    protected abstract Response<T> parseNetworkResponse(NetworkResponse networkResponse);

    protected String getResponseData(NetworkResponse networkResponse) throws UnsupportedEncodingException {
        // Decodes with the charset from the response headers, falling back to PROTOCOL_CHARSET
        // when none is declared.
        String data = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, PROTOCOL_CHARSET));
        XLog.tag("Request").d(this.getClass().getSimpleName() + "->" + data);
        return data;
    }

    @Override
    protected void deliverResponse(T response) {
        // Hands the parsed result to the listener from the constructor.
        mListener.onResponse(response);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        String requestBody = null;

        try {
            JSONObject mergeObject = null;
            //an entry with an empty key holds an object to merge into the body
            Map<String, Object> args = new HashMap<String, Object>(mRequestArgs);
            Iterator<String> iterator = args.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (TextUtils.isEmpty(key)) {
                    String json = ApplicationUtil.toJson(args.get(key));
                    // The map is changed while its key iterator is live, so the break below is
                    // required to avoid a ConcurrentModificationException on the next call to
                    // next().
                    args.remove("");
                    if (!TextUtils.isEmpty(json)) {
                        // A value whose JSON is not an object makes this constructor throw, and
                        // getBody then returns null through the JSONException handler.
                        mergeObject = new JSONObject(json);
                    }
                    break;
                }
            }

            //parse bean to json
            requestBody = ApplicationUtil.toJson(args);

            if (mergeObject != null) {
                JSONObject requestObject = new JSONObject(requestBody);
                requestObject = ApplicationUtil.deepMerge(requestObject, mergeObject);
                requestBody = requestObject.toString();
            }
            XLog.tag("Request").d(this.getClass().getSimpleName() + "->" + requestBody);
            return requestBody == null ? null : requestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    this.getClass().getSimpleName(), PROTOCOL_CHARSET);
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Cleared after the query is appended once; a subclass can set it to false to keep args out of
     * the url.
     */
    protected boolean appendUrl = true;

    @Override
    public String getUrl() {
        // Only GET and DELETE get a query string, and only when at least one arg exists.
        if (appendUrl && mRequestArgs != null) {
            if (getMethod() == Method.GET || getMethod() == Method.DELETE) {
                if (mRequestArgs.size() > 0) {
                    StringBuilder urlBuilder = new StringBuilder(super.getUrl());
                    urlBuilder.append('?');
                    Set<Map.Entry<String, Object>> entrys = mRequestArgs.entrySet();
                    for (Map.Entry<String, Object> entry : entrys) {
                        try {
                            Object obj = entry.getValue();
                            // Only primitive wrappers and strings go into the query; other values,
                            // null among them, are left out of the url.
                            if (obj != null && (ClassUtil.isWrapClass(obj.getClass()) || obj instanceof String)) {
                                // Keys and values are URL-encoded, so with args {"q": "a b"} the
                                // query becomes q=a+b.
                                urlBuilder.append(URLEncoder.encode(entry.getKey(), getParamsEncoding()));
                                urlBuilder.append('=');
                                urlBuilder.append(URLEncoder.encode(String.valueOf(entry.getValue()), getParamsEncoding()));
                                urlBuilder.append('&');
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // Drops the trailing '&', or the lone '?' when no arg qualified, so the url
                    // never ends in a separator.
                    urlBuilder.deleteCharAt(urlBuilder.length() - 1);
                    appendUrl = false;
                    // Volley's getUrl returns the mUrl field, so super.getUrl() returns the built
                    // url from now on.
                    ClassUtil.setPrivateParameter(this, "mUrl", urlBuilder.toString());
                }
            }
        }
        return super.getUrl();
    }

}
