/*
 * Result of the add-or-update info query: an NResult parameterized on itself, carrying the
 * activity summary and its detail rows as separate fields.
 */
package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getAddOrUpdateActivityInfo;

import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.DiscountActivityDetailResponse;
import com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities.DiscountActivityResponse;
import com.prinorio.library.request.NResult;

import java.util.List;

public class GetAddOrUpdateActivityInfoRequestRes extends NResult<GetAddOrUpdateActivityInfoRequestRes> {

    /**
     * These detail rows form a top-level list, apart from the discountActivityDetailResponse list
     * inside DiscountActivityResponse.
     */
    public List<DiscountActivityDetailResponse> discountActivityDetailResponses;

    public DiscountActivityResponse discountActivityResponse;


}
