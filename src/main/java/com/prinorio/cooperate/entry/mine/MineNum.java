/*
 * Pairs a date string with a value that is already formatted as text.
 */
package com.prinorio.cooperate.entry.mine;

/**
 * Interface: MineNum
 * Description:按日期统计的数值
 */
public interface MineNum {
    String getDate();
    String getNum();
}
