package com.prinorio.cooperate.entry.event;

/**
 * 刷新门店订单列表
 */
public class RefreshStoreOrder {
}
