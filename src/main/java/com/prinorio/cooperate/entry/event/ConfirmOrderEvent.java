package com.prinorio.cooperate.entry.event;

/**
 * 订单已确认送达
 */
public class ConfirmOrderEvent {
}
