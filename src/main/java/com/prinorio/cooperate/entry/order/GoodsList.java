/*
 * One goods line with name, count, id, type, payment flags and prices. The constructor sets only
 * name and count, so the other fields stay at 0 unless filled another way.
 */
package com.prinorio.cooperate.entry.order;

/**
 * Class: GoodsList
 * Description:商品列表
 */
public class GoodsList {
    private String sgiName;
    private int buyCount;
    private int sgiid;
    private int type;
    public int payType;
    public int isSpecial;
    private double smgPrice;
    private double smgSpecials;

    public GoodsList(String sgiName, int buyCount) {
        this.sgiName = sgiName;
        this.buyCount = buyCount;
    }

    public String getSgiName() {
        return sgiName;
    }

    public int getSgiid() {
        return sgiid;
    }

    public double getSmgPrice() {
        return smgPrice;
    }

    /**
     * Returns the same field as getSgiName, just as getgNumber returns buyCount, so the two naming
     * styles always agree.
     */
    public String getgName() {
        return sgiName;
    }

    public int getgNumber() {
        return buyCount;
    }

    public int getType() {
        return type;
    }

    public int getPayType() {
        return payType;
    }

    public int getIsSpecial() {
        return isSpecial;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public double getSmgSpecials() {
        return smgSpecials;
    }
}
