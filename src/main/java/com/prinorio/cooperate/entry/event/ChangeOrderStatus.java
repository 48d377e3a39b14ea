/*
 * Event carrying one order status, set once in the constructor and read-only after that.
 */
package com.prinorio.cooperate.entry.event;

/**
 * 切换订单页的状态 (例如 6 待配送, 12 已完成)
 */
public class ChangeOrderStatus {
    private int status;

    public ChangeOrderStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
