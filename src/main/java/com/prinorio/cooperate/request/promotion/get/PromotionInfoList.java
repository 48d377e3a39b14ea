/*
 * List reply whose data is a list of PromotionInfo, filled by GetPromotionInfoListRequest.
 */
package com.prinorio.cooperate.request.promotion.get;

import com.prinorio.library.request.NResult;

import java.util.List;

public class PromotionInfoList extends NResult<List<PromotionInfo>> {
    public PromotionInfoList() {
    }
}
