/*
 * Holds one system notice: its text and its creation time, read-only.
 */
package com.prinorio.cooperate.entry;

/**
 * 系统公告; createTime 为秒
 */
public class Notice {
    private long createTime;
    private String content;

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
