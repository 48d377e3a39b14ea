/*
 * Dashboard snapshot for one store: order counts, server time, store state and name, open count
 * and today's takings. Counts are ints, while money and time stay strings as sent.
 */
package com.prinorio.cooperate.request.protocol.main.getHomePageInfo;

import com.prinorio.library.request.NResult;

public class GetHomePageInfoResult extends NResult<GetHomePageInfoResult> {

    /**
     * 待收单
     */
    public int notReceiveOrderCount;
    /**
     * 未完成订单
     */
    public int pendingOrderCount;
    /**
     * 当前时间
     */
    public String nowTime;
    /**
     * 商家状态
     */
    public int status;
    /**
     * 门店名称
     */
    public String shopName;
    /**
     * 开业次数
     */
    public String times;
    /**
     * 今日订单金额
     */
    public String todayTotalMoney;
    /**
     * 订单数量
     */
    public int todayOrderCount;



    /**
     * 是否营业中
     */
    public int smiSwitch;

}
