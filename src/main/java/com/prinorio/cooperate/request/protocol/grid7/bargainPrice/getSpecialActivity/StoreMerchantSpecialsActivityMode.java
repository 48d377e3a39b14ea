/*
 * Record of one special-price activity as the server returns it, with its id, name, time window,
 * two status codes, server time and goods list.
 */
package com.prinorio.cooperate.request.protocol.grid7.bargainPrice.getSpecialActivity;

import com.prinorio.cooperate.entry.stock.CheckStock;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, the whole object can only be serialized if every CheckStock
 * element in the goods list is serializable too.
 */
public class StoreMerchantSpecialsActivityMode implements Serializable{

    public String activityid;//活动ID
    public String activityName;//活动名称
    public String startTime;//活动开始时间
    public String endTime;//活动结束时间
    public int status;//特价活动状态
    //特价活动商品列表
    public List<CheckStock> storeMerchantSpecialsGoods;
    public String systemTime;   //服务器时间
    public int myStatus;
}
