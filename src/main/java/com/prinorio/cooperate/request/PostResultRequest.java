/*
 * Base for form-style POST requests that parse a Result subtype, using the same flow as the JSON
 * variant: parseSimpleResponse maps the body, calls onSuccess or onError, and returns a Volley
 * success or a CodeError. It differs in two ways: putUserVerifyCode adds only guid and token, and
 * the header map is a private field of this class.
 */
package com.prinorio.cooperate.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.library.request.CodeError;
import com.prinorio.library.request.PostRequest;
import com.prinorio.library.request.Result;
import com.prinorio.library.utils.ApplicationUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class PostResultRequest<T extends Result> extends PostRequest<T> {

    public PostResultRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    /**
     * check json data between code and object
     */
    protected Response parseSimpleResponse(NetworkResponse response, Class<T> clazz) {
        try {
            T result = ApplicationUtil.fromJson(getResponseData(response), clazz);
            // A null parse result falls to the error branch, so onError receives null.
            if (result != null && result.isSuccess(getSuccessCode())) {
                onSuccess(result);
                return Response.success(result,
                        HttpHeaderParser.parseCacheHeaders(response));
            } else {
                onError(result);
                return Response.error(new CodeError(result));
            }
        } catch (Exception e) {
            // Exceptions thrown inside the try, including those from onSuccess or onError
            // overrides, become a CodeError with no result.
            e.printStackTrace();
            return Response.error(new CodeError());
        }
    }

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

    public PostResultRequest(String url, String requestBody, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, requestBody, listener, errorListener);
    }

    /**
     * put default params guid and token
     *
     * @return this
     */
    public Request putUserVerifyCode() {
        // Reads the cache when called, so the values belong to whichever user was logged in when
        // the request was built.
        mRequestArgs.put("guid", String.valueOf(UserCache.getInstance().getEntry().getGuid()));
        mRequestArgs.put("token", UserCache.getInstance().getEntry().getToken());
        return this;
    }

    /**
     * Starts empty, so getHeaders returns an empty map unless putTokenToHeader was called. The
     * initializer runs after the super constructor and before any subclass constructor body, so
     * subclasses can call putTokenToHeader there.
     */
    private Map<String, String> mHeader = new HashMap<>();

    public void putTokenToHeader() {
        mHeader.put("guid", String.valueOf(UserCache.getInstance().getEntry().getGuid()));
        mHeader.put("token", UserCache.getInstance().getEntry().getToken());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeader;
    }
}
