/*
 * One opening-hours slot of a store, given as a pair of start and end time strings.
 */
package com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo;

public class StoreShopHourModel {
    public String startTime;
    public String endTime;

    public StoreShopHourModel (String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
