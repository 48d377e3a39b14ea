package com.prinorio.cooperate.entry.event;

/**
 * 聊天消息已读
 */
public class MessageRead {
}
