/*
 * Fetches a chat user's info with a GET, looked up by guid, chat user name or both. On success the
 * returned ChatUser is added to the shared ChatUserCache.
 */
package com.prinorio.cooperate.request.im;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.ChatUserCache;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class GetUserChatRequest extends PostJsonResultRequest<ChatInfoResult> {

    public GetUserChatRequest(String chatUserName, int guid, Response.Listener<ChatInfoResult> listener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/user/getChatInfo", listener, errorListener);
        putTokenToHeader();
        // A guid of 0 counts as not given, so either filter can be sent alone or both together.
        if (guid != 0){
            mRequestArgs.put("guid", guid);
        }
        if (chatUserName != null){
            mRequestArgs.put("chatUserName", chatUserName);
        }
    }

    @Override
    protected Response<ChatInfoResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, ChatInfoResult.class);
    }

    @Override
    protected void onSuccess(ChatInfoResult response) {
        // Runs only on success and adds the parsed data to the cache list as returned.
        ChatUserCache.getInstance().addToCacheList(response.data);
    }
}
