/*
 * Details reply whose data is a single PromotionInfo, filled by GetPromotionInfoDetailsRequest.
 */
package com.prinorio.cooperate.request.promotion.get;

import com.prinorio.library.request.NResult;

public class PromotionInfoDetails extends NResult<PromotionInfo> {
    public PromotionInfoDetails() {
    }
}
