/*
 * Models a goods promotion: its type, time window, purchase limit, discount, full-reduce amounts
 * and a nested activity list. Many getters choose between a stored field and the newer value in
 * storePromotionInput, and useInputInfo makes that choice from type. Limit logic combines the
 * chosen restrict count with alreadBuyCount to give the remaining quota and whether the activity
 * still applies.
 */
package com.prinorio.cooperate.entry.order;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;

public class PromotionActivity implements Serializable {
    @Column(name = "activityId")
    protected int activityId;
    @Column(name = "activityName")
    protected String activityName;
    // 与用户相关的输入数据，如限购
    @Column(name = "input")
    protected String input;
    @Column(name = "startTime")
    protected String startTime;
    @Column(name = "endTime")
    protected String endTime;
    // 组合套餐 promotionActivities
    protected List<PromotionActivity> promotionActivities;
    @Column(name = "discount")
    protected double discount;
    @Column(name = "alreadBuyCount")
    protected double alreadBuyCount;
    @Column(name = "quantity")
    protected int quantity;
    @Column(name = "fullAmount")
    protected double fullAmount;
    @Column(name = "reduceAmount")
    protected double reduceAmount;
    /**
     * Boxed, so null can stand for "no limit set".
     */
    @Column(name = "restrictCount")
    protected Double restrictCount;
    @Column(name = "smgSpecials")
    protected double smgSpecials;
    @Column(name = "type")
    protected int type;
    @Column(name = "sgmsid")
    private int sgmsid;
    @Column(name = "sgmfid")
    private int sgmfid;
    // 输入数据的最新值，如限购数量和满减规则
    protected StorePromotionInput storePromotionInput = new StorePromotionInput();

    public String getSgmfIcon() {
        return null;
    }

    public String getSgmfName() {
        return null;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * For input-driven types a nonzero input price wins. An input price of 0 is treated as unset
     * and falls back to smgSpecials.
     */
    public double getSmgSpecials() {
        if (useInputInfo() && storePromotionInput.specialPrice != 0) {
            return storePromotionInput.specialPrice;
        }
        return smgSpecials;
    }

    public String getInput() {
        return input;
    }

    /**
     * 购买数量获取的时候做简单比较和相减
     *
     * @return 通用限购数量
     */
    public Double getRestrictCount() {
        // Returns the remaining quota as a non-null Double: the limit minus alreadBuyCount when
        // the limit is set and larger, otherwise 0. For example, limit 5 with 2 bought gives 3.0,
        // and limit 2 with 2 bought gives 0.0. Input-driven types take the limit from
        // storePromotionInput.
        return useInputInfo() ?
                (storePromotionInput.restrictCount != null && storePromotionInput.restrictCount > alreadBuyCount ? storePromotionInput.restrictCount - alreadBuyCount : 0) :
                (restrictCount != null && restrictCount > alreadBuyCount ? restrictCount - alreadBuyCount : 0);
    }

    /**
     * 够买数量为未限制的时候使用
     *
     * @return 通用不扣除已经购买的限购总数
     */
    public Double getDefaultRestrictCount() {
        // Returns the whole limit without subtracting purchases, and a null limit yields 0.0. So 0
        // here cannot tell an absent limit from a zero one; isUnlimitedCount makes that
        // distinction.
        return useInputInfo() ?
                (storePromotionInput.restrictCount != null ? storePromotionInput.restrictCount : 0) :
                (restrictCount != null ? restrictCount : 0);
    }

    /**
     * The input discount replaces the field only for input-driven types, and only when it is
     * nonzero.
     */
    public double getDiscount() {
        if (useInputInfo() && storePromotionInput.getDiscount() != 0) {
            return storePromotionInput.getDiscount();
        }
        return discount;
    }

    /**
     * Unlike price and discount, input-driven types return the input number even when it is 0.
     */
    public int getQuantity() {
        if (useInputInfo()) {
            return storePromotionInput.getNumber();
        }
        return quantity;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<PromotionActivity> getPromotionActivities() {
        return promotionActivities;
    }

    public StorePromotionInput getStorePromotionInput() {
        return storePromotionInput;
    }

    public int getType() {
        return type;
    }

    public int getSgmfid() {
        return sgmfid;
    }

    public int getSgmsid() {
        return sgmsid;
    }

    /**
     * Checks only that the input object exists and its value is nonzero, not useInputInfo, so a
     * nonzero input amount overrides for every type. getReduceAmount works the same way.
     */
    public double getFullAmount() {
        if (storePromotionInput != null && storePromotionInput.getFull() != 0) {
            return storePromotionInput.getFull();
        }
        return fullAmount;
    }

    public double getReduceAmount() {
        if (storePromotionInput != null && storePromotionInput.getReduce() != 0) {
            return storePromotionInput.getReduce();
        }
        return reduceAmount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSmgSpecials(double smgSpecials) {
        // Input-driven types also write the price into the input object, so getSmgSpecials returns
        // it. Other types update only the field.
        if (useInputInfo()) {
            storePromotionInput.specialPrice = smgSpecials;
        }
        this.smgSpecials = smgSpecials;
    }

    public void setRestrictCount(Double restrictCount) {
        this.restrictCount = restrictCount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setPromotionActivities(List<PromotionActivity> promotionActivities) {
        this.promotionActivities = promotionActivities;
    }

    public void setStorePromotionInput(StorePromotionInput storePromotionInput) {
        this.storePromotionInput = storePromotionInput;
    }

    public void setAlreadBuyCount(double alreadBuyCount) {
        this.alreadBuyCount = alreadBuyCount;
    }

    public void setSgmfid(int sgmfid) {
        this.sgmfid = sgmfid;
    }

    public void setSgmsid(int sgmsid) {
        this.sgmsid = sgmsid;
    }

    /**
     * 是否是不限购商品
     *
     * @return true是 false不是
     */
    public boolean isUnlimitedCount() {
        // Input-driven types apply the same table below to the input object's limit.
        if (useInputInfo()) {
            return storePromotionInput.isUnlimitedCount(type);
        }
        // Types 3, 4, 7 and 8 are always unlimited, and types 1 and 2 only when the limit is null
        // or negative, such as -1. Every other type, 0 included, is limited.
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
     * @return true 是 false不是
     */
    public boolean isValidActivityCount() {
        // Valid when unlimited, or when the limit exceeds purchases: limit 3 with 2 bought passes,
        // while 3 with 3 fails.
        if (useInputInfo()) {
            return storePromotionInput.isValidActivityCount(type, alreadBuyCount);
        }
        return isUnlimitedCount() || (restrictCount != null && restrictCount > alreadBuyCount);
    }

    /**
     * 商品特价或优惠活动
     *
     * @return true是 false不是
     */
    public boolean isFavorableGoods() {
        // Any nonzero type counts as promotional, and ShopCartGoods then prices the item through
        // its activity mode.
        return type != 0;
    }

    /**
     * Types 1, 2, 3, 7 and 8 read limit, price, discount and quantity from storePromotionInput.
     * All others, including 4, 5 and 6, use the stored fields.
     */
    public boolean useInputInfo() {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 7:
            case 8:
                return true;
            default:
                return false;
        }
    }

    public double getAlreadBuyCount() {
        return alreadBuyCount;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFullAmount(double fullAmount) {
        this.fullAmount = fullAmount;
    }

    public void setReduceAmount(double reduceAmount) {
        this.reduceAmount = reduceAmount;
    }
}
