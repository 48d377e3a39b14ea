package com.prinorio.cooperate.entry.event;

/**
 * 有新订单
 */
public class NewOrderEvent {
}
