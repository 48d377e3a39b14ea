// Stand-in for the Tencent IM SDK (not served): one text message of a conversation.
package com.tencent.imsdk;

public class TIMMessage {
    private String text;
    private String sender;
    private boolean self;
    private long timestamp;
    private boolean read;

    public TIMMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * Seconds since the epoch.
     */
    public long timestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return read;
    }

    void setSent(String sender, boolean self, long timestamp) {
        this.sender = sender;
        this.self = self;
        this.timestamp = timestamp;
        this.read = self;
    }

    void setRead() {
        read = true;
    }
}
