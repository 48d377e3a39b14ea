/*
 * Serializable holder for the values RemoveRepeatPromotionGoodsRequest copies into its PUT body,
 * with the per-goods entries sent under storePromotionGoodsRequests.
 */
package com.prinorio.cooperate.request.promotion.put;

import java.io.Serializable;
import java.util.List;

public class RemoveRepeatPromotion implements Serializable {

    public String activityId;
    public String activityName;
    public String agids;
    public String endTime;
    public String oper;
    public String startTime;
    public String status;
    public String type;
    public List<RemoveRepeatPromotionGoods> storePromotionGoodsRequests;

}
