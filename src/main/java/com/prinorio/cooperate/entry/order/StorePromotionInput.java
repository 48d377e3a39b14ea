/*
 * Carries the latest entered promotion values: quantity, discount, full and reduce amounts,
 * full-reduce rules, a purchase limit and a special price. For input-driven types,
 * PromotionActivity prefers these values over its own fields. The two checks here mirror
 * PromotionActivity's limit rules but read this object's own restrictCount.
 */
package com.prinorio.cooperate.entry.order;

import com.prinorio.cooperate.entry.purchase.StoreFullReduce;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class: StorePromotionInput
 * Description:用户输入的限购信息
 */
public class StorePromotionInput implements Serializable {
    private int number; //优惠券数量
    private double discount;//优惠券折扣
    private double full;//优惠券满金额
    private double reduce;//优惠券减金额
    private int type;//优惠券类型
    private ArrayList<StoreFullReduce> fullReduce;//优惠券满减规则
    /**
     * Boxed, so null can mean "no limit". For types 1 and 2 a negative value also means unlimited.
     */
    protected Double restrictCount;
    protected double specialPrice;

    public int getNumber() {
        return number;
    }

    public double getDiscount() {
        return discount;
    }

    public double getFull() {
        return full;
    }

    public double getReduce() {
        return reduce;
    }

    public int getType() {
        return type;
    }

    public ArrayList<StoreFullReduce> getFullReduce() {
        return fullReduce;
    }

    /**
     * 是否是不限购商品
     *
     * @param type 所属的商品活动id
     * @return true 是 false 不是
     */
    public boolean isUnlimitedCount(int type) {
        // Types 3, 4, 7 and 8 are unlimited, and types 1 and 2 only when the limit is null or
        // negative. Every other type is limited.
        switch (type) {
            default:
                return false;
            case 3:
            case 4:
            case 7:
            case 8:
                return true;
            case 1:
            case 2:
                return restrictCount == null || restrictCount < 0;
        }
    }

    /**
     * 是不限购商品或者已购买数小于限购数量
     *
     * @param type 所属的商品活动id
     * @param alreadBuyCount 已购买数量
     * @return true 是 false不是
     */
    public boolean isValidActivityCount(int type, double alreadBuyCount) {
        // && binds tighter than ||, so this reads: unlimited, OR (limit set AND limit greater than
        // bought). For example, type 1 with limit 5 and 5 bought gives false.
        return isUnlimitedCount(type) || restrictCount != null && restrictCount > alreadBuyCount;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public Double getRestrictCount() {
        return restrictCount;
    }

    public void setRestrictCount(Double restrictCount) {
        this.restrictCount = restrictCount;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setFull(double full) {
        this.full = full;
    }

    public void setReduce(double reduce) {
        this.reduce = reduce;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFullReduce(ArrayList<StoreFullReduce> fullReduce) {
        this.fullReduce = fullReduce;
    }
}
