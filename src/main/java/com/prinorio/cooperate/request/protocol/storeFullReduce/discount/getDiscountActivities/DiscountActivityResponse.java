package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities;

import java.util.List;

/**
 * One discount activity as the server returns it: name, purchase limit as a string, product rows,
 * an int status and a period string.
 */
public class DiscountActivityResponse {
    //活动ID
    public String activityid;
    //活动名称
    public String activityName;
    //限购数量
    public String restrictCount;
    //商品列表
    public List<DiscountActivityDetailResponse> discountActivityDetailResponse;


    //状态
    public int status;

    public String activityPeriod;

}
