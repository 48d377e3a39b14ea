/*
 * Base for JSON-body requests that parse a Result subtype and route it by its code. A subclass
 * fills arguments in its constructor with putUserVerifyCode, putRequestArg or putTokenToHeader. It
 * then implements parseNetworkResponse by calling parseSimpleResponse with its result class.
 * parseSimpleResponse calls onSuccess or onError before handing Volley a success or a CodeError,
 * and getSuccessCode lets a subclass choose which codes count as success.
 */
package com.prinorio.cooperate.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.library.request.CodeError;
import com.prinorio.library.request.PostJsonRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.ApplicationUtil;
import com.github.carecluse.superutil.AppUtils;
import com.github.carecluse.superutil.SuperUtils;

import java.util.Map;

public abstract class PostJsonResultRequest<T extends Result> extends PostJsonRequest<T> {

    public PostJsonResultRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public PostJsonResultRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public PostJsonResultRequest(String url, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, requestBody, listener, errorListener);
    }

    public PostJsonResultRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                                 Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    /**
     * check json data between code and object
     */
    protected Response parseSimpleResponse(NetworkResponse response, Class<T> clazz) {
        try {
            T result = ApplicationUtil.fromJson(getResponseData(response), clazz);
            // A null parse result takes the error branch, so onError receives null and the
            // CodeError is built from null.
            if (result != null && result.isSuccess(getSuccessCode())) {
                onSuccess(result);
                return Response.success(result,
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                onError(result);
                return Response.error(new CodeError(result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Response.error(new CodeError());
        }
    }

    /**
     * The returned value is passed unchanged to isSuccess; override this to supply specific
     * success codes.
     */
    protected int[] getSuccessCode() {
        return null;
    }

    /**
     * called after the response was parsed with a success code
     */
    protected void onSuccess(T result) {
        //do nothing
    }

    /**
     * called after the response was parsed without a success code,
     * override to handle the error
     */
    protected void onError(T result) {
        //do nothing
    }

    /**
     * put default params guid, token, appVersion and source
     *
     * @return this
     */

    public Request putUserVerifyCode() {
        // Reads the cached guid and token at the moment of the call, so a request built before
        // login or after clearCache carries whatever the cache held then. appVersion is the
        // installed app's version name.
        mRequestArgs.put("guid", String.valueOf(UserCache.getInstance().getEntry().getGuid()));
        mRequestArgs.put("token", UserCache.getInstance().getEntry().getToken());
        mRequestArgs.put("appVersion", AppUtils.getAppVersionName(SuperUtils.getApplicationContext()));
        mRequestArgs.put("source", 1);
        return this;
    }

    /**
     * getHeaders hands back mHeader itself, so the values put here are the request's only headers.
     */
    public void putTokenToHeader() {
        mHeader.put("guid", String.valueOf(UserCache.getInstance().getEntry().getGuid()));
        mHeader.put("token", UserCache.getInstance().getEntry().getToken());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeader;
    }

    public PostJsonResultRequest putRequestArg(String key, String value) {
        // A null value is skipped rather than stored, so its key is absent from the arguments; an
        // empty string is still put.
        if (value != null)
            mRequestArgs.put(key, value);
        return this;
    }

}
