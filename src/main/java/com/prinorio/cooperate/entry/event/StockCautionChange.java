/*
 * Event carrying the new caution count in a public field.
 */
package com.prinorio.cooperate.entry.event;

/**
 * 提醒数量变化
 */
public class StockCautionChange {
    public int count;

    public StockCautionChange(int count) {
        this.count = count;
    }
}
