/*
 * Reply of the shop-info query; merchantResponses carries the StoreShopInfoBean profiles returned.
 */
package com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo;

import com.prinorio.library.request.NResult;

import java.util.List;

public class GetStoreShopInfoResult extends NResult<GetStoreShopInfoResult> {
    public List<StoreShopInfoBean> merchantResponses;
}
