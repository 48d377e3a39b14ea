package com.prinorio.cooperate.entry.event;

/**
 * 刷新APP订单列表
 */
public class RefreshOrder {
}
