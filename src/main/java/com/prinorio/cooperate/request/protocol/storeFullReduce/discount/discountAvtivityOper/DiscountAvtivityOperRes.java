/*
 * Reply to the discount-activity operation: an NResult plus the returned activityid.
 */
package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.discountAvtivityOper;

import com.prinorio.library.request.NResult;

public class DiscountAvtivityOperRes extends NResult {

    public String activityid;
}
