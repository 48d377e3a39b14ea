/*
 * Volley POST request whose body is a url-encoded form built from mRequestArgs and mParamsList;
 * subclasses parse the response, and getResponseData decodes its text for them. The parsed result
 * goes to the listener given at construction.
 */
package com.prinorio.library.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.elvishew.xlog.XLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form request (POST, application/x-www-form-urlencoded). The args map is the body; each entry of
 * mParamsList is an encoded fragment (see HttpAinUtil.getListParams) appended to it.
 */
public abstract class PostRequest<T> extends Request<T> {
    protected static final String PROTOCOL_CHARSET = "utf-8";
    protected Map<String, String> mRequestArgs = new HashMap<String, String>();
    protected List<String> mParamsList;

    private Response.Listener<T> mListener;

    /**
     * post request against the default endpoint
     */
    public PostRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // url is a path appended to the SDomain endpoint; the other constructor takes the base
        // explicitly.
        super(Request.Method.POST, SDomain.getEndPoint() + url, errorListener);
        this.mListener = listener;
    }

    /**
     * post request against the given base url
     */
    public PostRequest(String baseUrl, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, baseUrl + url, errorListener);
        this.mListener = listener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Returns the live map, so args put before the body is built are included.
        return mRequestArgs;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + PROTOCOL_CHARSET;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        StringBuilder body = new StringBuilder();
        try {
            // HashMap order is not fixed, so the order of pairs can vary. Example: args {a: "x y"}
            // plus a list entry "list=1&list=2" give "a=x+y&list=1&list=2".
            for (Map.Entry<String, String> entry : mRequestArgs.entrySet()) {
                // null values are left out
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                // '&' goes only between pairs, so the body has no leading or trailing separator
                // even when entries are skipped.
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), PROTOCOL_CHARSET));
                body.append('=');
                body.append(URLEncoder.encode(entry.getValue(), PROTOCOL_CHARSET));
            }
            if (mParamsList != null) {
                for (String params : mParamsList) {
                    if (params == null || params.length() == 0) {
                        continue;
                    }
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    // List fragments are appended as they are, not encoded again, because
                    // getListParams already url-encodes each key and value.
                    body.append(params);
                }
            }
            // Logs the whole body under tag Request, every argument value included.
            XLog.tag("Request").d(this.getClass().getSimpleName() + "->" + body);
            return body.toString().getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                    this.getClass().getSimpleName(), PROTOCOL_CHARSET);
            return null;
        }
    }

    @Override
    protected abstract Response<T> parseNetworkResponse(NetworkResponse networkResponse);

    protected String getResponseData(NetworkResponse networkResponse) throws UnsupportedEncodingException {
        // Decodes with the charset named in the Content-Type header, falling back to utf-8 when it
        // names none.
        String data = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, PROTOCOL_CHARSET));
        XLog.tag("Request").d(this.getClass().getSimpleName() + "->" + data);
        return data;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }
}
