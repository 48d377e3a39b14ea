/*
 * Carries the monthly sales summary from QueryMonthlyTotalV2Request as strings for totals, counts,
 * profit and loss, with the queried interval, plus two float lists, everyDayProfits and
 * everyDaySaleIncomes.
 */
package com.prinorio.cooperate.request.protocol.grid3.queryMonthlyTotalV2;

import com.prinorio.library.request.NResult;

import java.util.ArrayList;

/**
 * 月销售信息 v2
 */
public class QueryMonthlyTotalV2Result extends NResult<QueryMonthlyTotalV2Result> {

    public String timeInterval;
    public String monthLossExpend;
    public String monthProfit;
    public String monthTotalMoney;
    public ArrayList<Float> everyDayProfits;
    public String scanOnlineTotalCount;
    public String payOnlineTotalMoney;
    public String scanOnlineTotalMoney;
    public ArrayList<Float> everyDaySaleIncomes;
    public String scanCashTotalMoney;
    public String payOnlineCount;
    public String scanCashTotalCount;
    public String monthScanPayOfflineTotalMoney;
    public String monthScanPayOfflineCount;
    public String monthNotScanPayOfflineCount;
    public String monthNotScanPayOfflineTotalMoney;
    public String monthTotalCount;

}
