/*
 * Per-date express count exposed through MineNum. getNum turns the integer into its decimal
 * string.
 */
package com.prinorio.cooperate.entry.mine;

/**
 * Class: ExpressNum
 * Description:快件数
 */
public class ExpressNum implements MineNum {

    private String statisticsDate;
    private int expressCount;


    @Override
    public String getDate() {
        return statisticsDate;
    }

    @Override
    public String getNum() {
        return String.valueOf(expressCount);
    }
}
