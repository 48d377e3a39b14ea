package com.prinorio.cooperate.entry.purchase.goods;

import android.text.SpannableString;
import android.widget.Toast;

import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.library.utils.MoneyTextUtil;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 供应商商品的单位
 */
@Table(name = "supply_unit")
public class SupplyUnit implements Serializable {

    @Column(autoGen = true, isId = true, name = "id")
    public int unitAutoId;

    public int defaultUnitCount;
    public int buyCount;

    @Column(name = "smiid")
    public int smiid;
    @Column(name = "sgiid")
    public int sgiid;
    /**
     * 最大可购买数量
     */
    public int maxCount;
    /**
     * 用于显示的列表：index
     */
    public int index;
    @Column(name = "unit_id")
    public int unitId;
    /**
     * 单位名称
     */
    @Column(name = "unit")
    public String unit;
    /**
     * 本单位转换数量
     */
    @Column(name = "unit_num")
    public int unitNum;
    /**
     * 本单位对应的单价
     */
    @Column(name = "unit_price")
    public double unitPrice;

    public int getUnitAutoId() {
        return unitAutoId;
    }

    public void setUnitAutoId(int unitAutoId) {
        this.unitAutoId = unitAutoId;
    }

    public SupplyUnit() {
    }

    public SupplyUnit(String unit, int num, double price) {
        this.unit = unit;
        this.unitNum = num;
        this.unitPrice = price;
    }

    public void init(int smiid, int sgiid, int maxCount, int index, int defaultUnitCount, int buyCount) {
        this.smiid = smiid;
        this.sgiid = sgiid;
        this.maxCount = maxCount;
        this.index = index;
        this.defaultUnitCount = defaultUnitCount;
        this.buyCount = buyCount;
    }

    public boolean add(boolean onlyChange) {
        // Counts run from 0 to maxCount - 1: with maxCount 5 a count of 3 becomes 4, and 4 goes no
        // further.
        if (buyCount < maxCount - 1) {
            buyCount++;
            return true;
        }
        // Change-only mode wraps the count instead of refusing, so 4 with maxCount 5 becomes 0.
        if (onlyChange) {
            buyCount = 0;
            return true;
        }
        // The limit warning appears only for the first unit in the list when the limit is 1000;
        // every other refusal is silent.
        if (index == 0 && maxCount == 1000) {
            Toast.makeText(BaseApplication.getInstance(), "超过购买数量限制", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public boolean reduce() {
        // The count never drops below zero; at zero, false is returned and nothing changes.
        if (buyCount > 0) {
            buyCount--;
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof SupplyUnit) {
            return this.unitId == ((SupplyUnit) obj).unitId;
        }
        return super.equals(obj);
    }

    public SpannableString getMoneyUnitPrice() {
        return MoneyTextUtil.getMoneyText(unitPrice, 10, 14);
    }
}
