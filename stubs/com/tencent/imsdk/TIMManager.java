// Stand-in for the Tencent IM SDK (not served). Login accepts any non-empty identifier and
// signature; conversations live in memory for the process.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMRefreshListener refreshListener;
    private String loginUser;
    private boolean initialized;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        initialized = true;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (!messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public synchronized void setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Fails with code 6013 before init and 70001 for an empty identifier or signature.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        int code = 0;
        synchronized (this) {
            if (!initialized) {
                code = 6013;
            } else if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
                code = 70001;
            } else {
                loginUser = identifier;
            }
        }
        // Callbacks run synchronously on the caller's thread before login returns, whereas the
        // real SDK answers later, after checking the signature with its service.
        if (callBack == null) return;
        if (code == 0) {
            callBack.onSuccess();
        } else {
            callBack.onError(code, code == 6013 ? "sdk not initialized" : "invalid user or signature");
        }
    }

    public void logout(TIMCallBack callBack) {
        synchronized (this) {
            loginUser = null;
            conversations.clear();
        }
        if (callBack != null) callBack.onSuccess();
    }

    /**
     * The logged-in identifier, or null.
     */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        TIMConversation conversation = conversations.get(peer);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(peer, conversation);
        }
        return conversation;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    /**
     * Stand-in only: a text message from peer arrives, as the IM service delivers one, and the
     * message listeners are told (a listener returning true stops the rest).
     */
    public void deliverMessage(String peer, String text) {
        TIMMessage message = new TIMMessage(text);
        message.setSent(peer, false, System.currentTimeMillis() / 1000);
        getConversation(TIMConversationType.C2C, peer).add(message);
        List<TIMMessageListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(messageListeners);
        }
        List<TIMMessage> messages = Collections.singletonList(message);
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(messages)) break;
        }
    }

    void notifyRefresh() {
        TIMRefreshListener listener;
        synchronized (this) {
            listener = refreshListener;
        }
        if (listener != null) listener.onRefresh();
    }
}
