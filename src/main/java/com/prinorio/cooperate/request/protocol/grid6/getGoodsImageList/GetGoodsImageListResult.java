/*
 * Reply type for the goods image list request: a list of merchant goods models, initialised empty
 * so it is never null before parsing fills it.
 */
package com.prinorio.cooperate.request.protocol.grid6.getGoodsImageList;

import com.prinorio.cooperate.entry.marketmgr.MerchantGoodsInfoModel;
import com.prinorio.library.request.Result;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsImageListResult extends Result{
    public List<MerchantGoodsInfoModel> merchantGoodsInfos=new ArrayList<MerchantGoodsInfoModel>();
}
