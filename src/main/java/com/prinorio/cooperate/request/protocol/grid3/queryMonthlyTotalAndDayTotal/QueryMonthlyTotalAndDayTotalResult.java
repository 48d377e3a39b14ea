/*
 * Carries month-level totals as strings, split into scan and non-scan offline, online and overall
 * counts and money, with the queried interval; the daily breakdown arrives as the
 * everyDayTotalResponse list.
 */
package com.prinorio.cooperate.request.protocol.grid3.queryMonthlyTotalAndDayTotal;

import com.prinorio.library.request.Result;

import java.util.List;

public class QueryMonthlyTotalAndDayTotalResult extends Result {

    public String timeInterval;
    public List<EveryDayTotalResponseModel> everyDayTotalResponse;
    public String monthTotalCount;
    public String monthTotalMoney;
    public String monthScanPayOfflineCount;
    public String monthScanPayOfflineTotalMoney;
    public String monthNotScanPayOfflineCount;
    public String monthNotScanPayOfflineTotalMoney;
    public String payOfflineCount;
    public String payOfflineTotalMoney;
    public String payOnlineCount;
    public String payOnlineTotalMoney;
}
