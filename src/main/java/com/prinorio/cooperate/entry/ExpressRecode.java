/*
 * Holds one stock-in batch: its creation time and the courier numbers taken in with it, read-only.
 */
package com.prinorio.cooperate.entry;

import java.util.ArrayList;

/**
 * 快件入库记录: 入库时间和这一批的快递单号
 */
public class ExpressRecode {
    private long createTime;
    private ArrayList<String> courierNumbers;

    /**
     * Named getTime, but returns createTime unchanged.
     */
    public long getTime() {
        return createTime;
    }

    public ArrayList<String> getCourierNumbers() {
        return courierNumbers;
    }
}
