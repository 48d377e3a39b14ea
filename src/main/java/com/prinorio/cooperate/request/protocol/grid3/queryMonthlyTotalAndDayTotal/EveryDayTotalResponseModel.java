/*
 * Holds one day's offline, online and overall counts and money as strings, plus a completion time,
 * as one element of the monthly result's per-day list.
 */
package com.prinorio.cooperate.request.protocol.grid3.queryMonthlyTotalAndDayTotal;

public class EveryDayTotalResponseModel {

    public String dayPayOfflineCount;
    public String dayPayOfflineTotalMoney;
    public String dayPayOnlineCount;
    public String dayPayOnlineTotalMoney;
    public String dayTotalCount;
    public String dayTotalMoney;
    public String completeTime;

}
