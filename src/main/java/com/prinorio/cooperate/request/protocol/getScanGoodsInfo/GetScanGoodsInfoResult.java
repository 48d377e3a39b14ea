/*
 * Reply of the goods lookup: a list of GoodsInfoResponseModel entries for the goods found.
 */
package com.prinorio.cooperate.request.protocol.getScanGoodsInfo;

import com.prinorio.cooperate.request.protocol.grid3.querySaleInfo.GoodsInfoResponseModel;
import com.prinorio.library.request.Result;

import java.util.List;

public class GetScanGoodsInfoResult extends Result {
  public List<GoodsInfoResponseModel> goodsInfoResponses;
}
