/*
 * Reply of the activity-list query: an NResult parameterized on itself, holding a list of
 * DiscountActivityResponse entries.
 */
package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities;

import com.prinorio.library.request.NResult;

import java.util.List;

public class GetDiscountActivitiesRes extends NResult<GetDiscountActivitiesRes> {
    //优惠活动列表
    public List<DiscountActivityResponse> discountActivityResponses;
}
