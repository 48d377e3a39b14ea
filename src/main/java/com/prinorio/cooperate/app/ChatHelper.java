package com.prinorio.cooperate.app;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.prinorio.cooperate.cache.ChatUserCache;
import com.prinorio.cooperate.customview.AToast;
import com.prinorio.cooperate.entry.ChatUser;
import com.prinorio.cooperate.entry.event.EaseMessageReceive;
import com.prinorio.cooperate.entry.event.MessageRead;
import com.prinorio.cooperate.request.im.ChatInfoResult;
import com.prinorio.cooperate.request.im.GetUserChatRequest;
import com.prinorio.cooperate.request.im.ResetChatInfoRequest;
import com.prinorio.library.api.AsyncHttp;
import com.prinorio.tencentim.ui.ChatActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.elvishew.xlog.XLog;

import java.util.List;

/**
 * 即时通讯: 以登录用户的聊天账号登录, 查询聊天对象, 未读数, 打开聊天界面。
 * Incoming messages are posted as EaseMessageReceive and read conversations as MessageRead on
 * the default bus.
 */
public class ChatHelper {
    private static ChatHelper instance;

    private ChatHelper() {
    }

    public synchronized static ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    public void initIm(Context context) {
        TIMManager manager = TIMManager.getInstance();
        manager.init(context.getApplicationContext());
        manager.addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) {
                BaseApplication.getDefault().post(new EaseMessageReceive());
                return false;
            }
        });
        manager.setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                BaseApplication.getDefault().post(new MessageRead());
            }
        });
    }

    /**
     * chatUser(chatUserName, 0, callBack); with a null name it only logs in.
     */
    public void chatUser(String chatUserName, TIMCallBack callBack) {
        chatUser(chatUserName, 0, callBack);
    }

    /**
     * Logs in to the IM as the login user when not yet logged in, then makes sure the chat user
     * given by chatUserName (or, when empty, by guid) is in ChatUserCache, asking the server when
     * it is not. callBack may be null.
     */
    public void chatUser(final String chatUserName, final int guid, final TIMCallBack callBack) {
        login(true, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                XLog.e("im login error: " + code + " " + desc);
                if (callBack != null) callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                findUser(chatUserName, guid, callBack);
            }
        });
    }

    /**
     * A failed login asks the server for new chat credentials once, then tries again.
     */
    private void login(final boolean renew, final TIMCallBack callBack) {
        final ChatUser loginUser = ChatUserCache.getInstance().getLoginUser();
        String current = TIMManager.getInstance().getLoginUser();
        if (current != null && current.equals(loginUser.getChatUserName())) {
            callBack.onSuccess();
            return;
        }
        TIMManager.getInstance().login(loginUser.getChatUserName(), loginUser.getChatPassword(), new TIMCallBack() {
            @Override
            public void onError(final int code, final String desc) {
                if (!renew) {
                    callBack.onError(code, desc);
                    return;
                }
                AsyncHttp.getInstance().addRequest(new ResetChatInfoRequest(new Response.Listener<ChatInfoResult>() {
                    @Override
                    public void onResponse(ChatInfoResult response) {
                        login(false, callBack);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callBack.onError(code, desc);
                    }
                }));
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess();
            }
        });
    }

    private void findUser(String chatUserName, final int guid, final TIMCallBack callBack) {
        boolean byName = !TextUtils.isEmpty(chatUserName);
        final ChatUser cached = byName ? null : ChatUserCache.getInstance().getUser(guid);
        // A customer cached from the order list may have no chat name yet: the server gives it.
        boolean known = byName ? ChatUserCache.getInstance().containsUser(chatUserName)
                : guid == 0 || cached != null && !TextUtils.isEmpty(cached.getChatUserName());
        if (known) {
            if (callBack != null) callBack.onSuccess();
            return;
        }
        AsyncHttp.getInstance().addRequest(new GetUserChatRequest(byName ? chatUserName : null, guid,
                new Response.Listener<ChatInfoResult>() {
                    @Override
                    public void onResponse(ChatInfoResult response) {
                        // The reply is cached by the request; it is looked up by guid later.
                        if (response.data != null && response.data.getGuid() == 0 && guid != 0) {
                            response.data.setGuid(guid);
                            ChatUserCache.getInstance().addToCacheList(response.data);
                        }
                        if (response.data != null && cached != null && TextUtils.isEmpty(cached.getChatUserName())) {
                            cached.setChatUserName(response.data.getChatUserName());
                        }
                        if (callBack != null) callBack.onSuccess();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callBack != null) callBack.onError(-1, String.valueOf(error.getMessage()));
                    }
                }));
    }

    private TIMConversation findConversation(String chatUserName) {
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getPeer().equals(chatUserName)) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * Unread messages from chatUserName; 0 for an empty name or no conversation.
     */
    public int getUnreadMessageNum(String chatUserName) {
        if (TextUtils.isEmpty(chatUserName)) return 0;
        TIMConversation conversation = findConversation(chatUserName);
        return conversation == null ? 0 : (int) conversation.getUnreadMessageNum();
    }

    public int getAllUnreadMessageNum() {
        int count = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            count += conversation.getUnreadMessageNum();
        }
        return count;
    }

    /**
     * Opens the conversation list, logging in first.
     */
    public void comeChatHome(final Context context) {
        chatUser(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                AToast.Show("聊天登录失败");
            }

            @Override
            public void onSuccess() {
                ChatActivity.navToChat(context, null, TIMConversationType.C2C);
            }
        });
    }

    public void loginOut() {
        TIMManager.getInstance().logout(null);
    }
}
