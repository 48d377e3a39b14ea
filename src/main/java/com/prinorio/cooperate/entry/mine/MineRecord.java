/*
 * Public time string and integer count, both set by the constructor.
 */
package com.prinorio.cooperate.entry.mine;

/**
 * Class: MineRecord
 * Description:提现记录
 */
public class MineRecord {
    public String time;
    public int num;

    public MineRecord(String time, int num) {
        this.time = time;
        this.num = num;
    }
}
