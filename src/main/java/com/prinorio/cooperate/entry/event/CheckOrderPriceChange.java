package com.prinorio.cooperate.entry.event;

/**
 * 验货单价格变化
 */
public class CheckOrderPriceChange {
}
