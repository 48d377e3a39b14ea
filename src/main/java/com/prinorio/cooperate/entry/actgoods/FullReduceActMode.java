/*
 * Works out the money taken off a line under a buy-N-save-M activity. getReduce is the one source
 * that the total, the qualify check and the hint text all use.
 */
package com.prinorio.cooperate.entry.actgoods;

import com.prinorio.cooperate.entry.order.ShopCartGoods;
import com.prinorio.cooperate.entry.order.StorePromotionInput;
import com.prinorio.cooperate.entry.purchase.StoreFullReduce;
import com.prinorio.library.utils.MoneyTextUtil;

import java.util.List;

/**
 * 满 N 件减 M 元（类型 8）。满减规则类型 1 为每满 N 件减 M 元（上不封顶，只用第一档），
 * 其他为阶梯满减，取已达到的最高一档；没有规则列表时用商品本身的 fullAmount/reduceAmount。
 */
public class FullReduceActMode extends ShopActMode {

    public FullReduceActMode(ShopCartGoods goods) {
        super(goods);
    }

    /**
     * @return 当前数量减去的金额
     */
    public double getReduce() {
        int count = goods.getCount();
        StorePromotionInput input = goods.getStorePromotionInput();
        List<StoreFullReduce> rules = input == null ? null : input.getFullReduce();
        if (rules == null || rules.isEmpty()) {
            // With no rule list: fullAmount 3, reduceAmount 5 and count 4 give 5; a fullAmount of
            // 0 gives 0.
            return goods.getFullAmount() > 0 && count >= goods.getFullAmount() ? goods.getReduceAmount() : 0;
        }
        if (input.getType() == 1) {
            StoreFullReduce rule = rules.get(0);
            // Example: full 2, reduce 3 and count 5 take off 2 × 3 = 6; a full of 0 returns 0
            // instead of dividing.
            return rule.getFull() > 0 ? Math.floor(count / rule.getFull()) * rule.getReduce() : 0;
        }
        double reduce = 0;
        // The tiers need no order, because the loop keeps the largest reduce whose full is
        // reached: with tiers 2→3 and 4→8, a count of 3 gives 3.
        for (StoreFullReduce rule : rules) {
            if (count >= rule.getFull() && rule.getReduce() > reduce) {
                reduce = rule.getReduce();
            }
        }
        return reduce;
    }

    @Override
    public double getUnitPrice() {
        return goods.getSmgPrice();
    }

    @Override
    public double getTotalPrice() {
        // Clamped at 0, so a reduce larger than price × count never gives a negative total.
        return Math.max(0, getListTotalPrice() - getReduce());
    }

    @Override
    public boolean isSpecialCount() {
        return getReduce() > 0;
    }

    /**
     * @return 如“已减5元”，未达到满减时为空字符串
     */
    @Override
    public String popSpaceHint() {
        double reduce = getReduce();
        return reduce > 0 ? "已减" + MoneyTextUtil.getNoZeroText(reduce) + "元" : "";
    }

    @Override
    protected int getTagColor() {
        return 0xFFFF5A5F;
    }
}
