/*
 * Builds one JSON POST that carries the expresses held in InputExpressCache. Each express becomes
 * a map of number, company, receiver phone and receiver name, and the list goes under the key
 * "expresses". The cache is read once, in the constructor, and cleared in deliverResponse, so the
 * list sent is the one present when the request was built.
 */
package com.prinorio.cooperate.request.scan;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.InputExpressCache;
import com.prinorio.cooperate.main.activity.express.InputExpress;
import com.prinorio.cooperate.request.Domain;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.library.request.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves every scanned-in express of InputExpressCache. Once saved they leave the cache.
 */
public class SaveExpressRequest extends PostJsonResultRequest<Result> {

    public SaveExpressRequest(Response.Listener<Result> listener, Response.ErrorListener errorListener) {
        super(Method.POST, Domain.SAVE_EXPRESS, listener, errorListener);
        List<Map<String, String>> expresses = new ArrayList<>();
        // An empty cache still sends the request, with an empty list.
        for (InputExpress express : InputExpressCache.getInstance().getList()) {
            Map<String, String> item = new HashMap<>();
            item.put("expressNum", express.expressNum);
            item.put("expressCompany", express.expressCompany);
            item.put("receiverPhone", express.receiverPhone);
            item.put("receiverName", express.receiverName);
            expresses.add(item);
        }
        mRequestArgs.put("expresses", expresses);
        putTokenToHeader();
    }

    @Override
    protected Response<Result> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, Result.class);
    }

    /**
     * Runs on the main thread, where the cache's list is shown.
     */
    @Override
    protected void deliverResponse(Result response) {
        // Volley calls deliverResponse only after parseNetworkResponse succeeded, so after an
        // error the cache keeps its entries. Clearing before super means the listener already sees
        // an empty cache.
        InputExpressCache.getInstance().clearCache();
        super.deliverResponse(response);
    }
}
