/*
 * One goods entry held in RemoveRepeatPromotion's storePromotionGoodsRequests list; every field is
 * a public String with no checks or defaults.
 */
package com.prinorio.cooperate.request.promotion.put;

import java.io.Serializable;

public class RemoveRepeatPromotionGoods implements Serializable {

    public String activityId;
    public String agid;
    public String input;
    public String quantity;
    public String sendQuantity;
    public String sendSgiid;
    public String sgiid;
    public String status;

}
