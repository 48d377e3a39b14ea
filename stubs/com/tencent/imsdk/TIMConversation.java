// Stand-in for the Tencent IM SDK (not served): a conversation with one peer, kept in memory.
// Sent messages are stored here; TIMManager.deliverMessage adds incoming ones.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public synchronized long getUnreadMessageNum() {
        long count = 0;
        for (TIMMessage message : messages) {
            if (!message.isRead()) count++;
        }
        return count;
    }

    /**
     * Fails with code 6014 when nobody is logged in.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        String loginUser = manager.getLoginUser();
        if (loginUser == null) {
            if (callBack != null) callBack.onError(6014, "not logged in");
            return;
        }
        msg.setSent(loginUser, true, System.currentTimeMillis() / 1000);
        synchronized (this) {
            messages.add(msg);
        }
        if (callBack != null) callBack.onSuccess(msg);
    }

    synchronized void add(TIMMessage msg) {
        messages.add(msg);
    }

    /**
     * All messages, oldest first.
     */
    public synchronized List<TIMMessage> getLocalMessages() {
        return new ArrayList<>(messages);
    }

    public void setReadMessage() {
        synchronized (this) {
            for (TIMMessage message : messages) {
                message.setRead();
            }
        }
        TIMManager.getInstance().notifyRefresh();
    }
}
