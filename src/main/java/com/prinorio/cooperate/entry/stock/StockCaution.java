/*
 * Describes one goods item in the stock-check reminder list, stored in the stock_caution table
 * keyed by sgiid and observable for data binding. Equality by sgiid lets getNoClick test
 * membership in the StockCautionCache list, so the bound value comes from the cache, not from the
 * noClick field. setNoClick stores the field and notifies bindings.
 */
package com.prinorio.cooperate.entry.stock;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.prinorio.cooperate.cache.StockCautionCache;
import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.StringUtil;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 盘点提醒
 */
@Table(name = "stock_caution")
public class StockCaution extends BaseObservable {
    @Column(name = "sgiid", autoGen = false, isId = true)
    public int sgiid;

    public String smgDescribe;
    public String sgiName;
    public String sgiIcon;
    public double inventory;
    public String latestMonthSaleAmt;

    @Override
    public boolean equals(Object obj) {
        // Objects of any other type fall through to identity comparison.
        if (obj instanceof StockCaution) {
            return sgiid == ((StockCaution) obj).sgiid;
        }
        return super.equals(obj);
    }

    public String getInventory() {
        return MoneyTextUtil.getText(inventory, 2);
    }

    public String getLatestMonthSaleAmt() {
        return "该商品最近一个月卖了" + StringUtil.getNotNullZero(latestMonthSaleAmt) + "件";
    }

    @Bindable
    public boolean noClick;

    public boolean getNoClick() {
        return StockCautionCache.getInstance().getList().contains(this);
    }

    /**
     * @param noClick true 表示在盘点中不再提醒
     */
    public void setNoClick(boolean noClick) {
        this.noClick = noClick;
        // 生成的绑定属性 id（noClick）
        notifyPropertyChanged(4);
    }
}
