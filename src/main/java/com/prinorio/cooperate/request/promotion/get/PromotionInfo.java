/*
 * Serializable model of one promotion activity: its id and name, its start and end time strings, a
 * status code and the goods taking part as CheckStock entries.
 */
package com.prinorio.cooperate.request.promotion.get;

import com.prinorio.cooperate.entry.stock.CheckStock;

import java.io.Serializable;
import java.util.List;

public class PromotionInfo implements Serializable {
    public String activityId;

    public String activityName;

    public String endTime;

    public String startTime;

    public int status;

    public List<CheckStock> storePromotionGoodsResponses;

    public PromotionInfo() {
    }


}
