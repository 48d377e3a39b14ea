/*
 * Asks the server to reset the logged-in user's chat info, keyed by the cached user's guid. On
 * success it replaces the cached login ChatUser with the returned one.
 */
package com.prinorio.cooperate.request.im;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.cache.ChatUserCache;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.ChatUser;
import com.prinorio.cooperate.request.PostJsonResultRequest;

public class ResetChatInfoRequest extends PostJsonResultRequest<ChatInfoResult>{

    public ResetChatInfoRequest(Response.Listener<ChatInfoResult> listener, Response.ErrorListener errorListener) {
        super(Method.GET, "v/user/resetChatInfo", listener, errorListener);
        putTokenToHeader();
        mRequestArgs.put("guid", UserCache.getInstance().getEntry().getGuid());
    }

    @Override
    protected Response<ChatInfoResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, ChatInfoResult.class);
    }

    @Override
    protected void onSuccess(ChatInfoResult response) {
        // The reply's other fields are kept, but avatar, nickname, phone and guid are copied from
        // the current cached login user before the swap, so those profile values survive the
        // reset. This needs a cached login user: a null one would fail on the next line.
        ChatUser chatUser = ChatUserCache.getInstance().getLoginUser();
        response.data.setAvatar(chatUser.getAvatar());
        response.data.setNickName(chatUser.getNickName());
        response.data.setPhone(chatUser.getPhone());
        response.data.setGuid(chatUser.getGuid());
        ChatUserCache.getInstance().setLoginUser(response.data);
    }
}
