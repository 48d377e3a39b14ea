package com.prinorio.cooperate.entry.event;

/**
 * 寄件完成
 */
public class FinishExpressSendEvent {
}
