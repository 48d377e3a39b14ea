/*
 * Serves as both the reply type and each list item: NResult is parameterised with a list of this
 * class, so every item also inherits the result fields. Each withdrawal's type, sum, times and
 * status are read through getters.
 */
package com.prinorio.cooperate.entry.mine;

import com.prinorio.library.request.NResult;

import java.util.List;

/**
 * Class: WithdrawRecord
 * Description:提现记录。结果类型是本类的列表，所以同一个类既是响应也是列表项
 */
public class WithdrawRecord extends NResult<List<WithdrawRecord>> {
    // 0 支付宝 1 其他
    private int withdrawType;
    private double withdrawSum;
    // 申请时间
    private String createTime;
    // 审核时间
    private String updateTime;
    // 0 申请中 1 已通过 2 已驳回
    private int applyStatus;

    public int getWithdrawType() {
        return withdrawType;
    }

    public double getWithdrawSum() {
        return withdrawSum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getApplyStatus() {
        return applyStatus;
    }
}
