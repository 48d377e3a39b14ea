package com.prinorio.cooperate.entry.event;

/**
 * 收到聊天消息
 */
public class EaseMessageReceive {
}
