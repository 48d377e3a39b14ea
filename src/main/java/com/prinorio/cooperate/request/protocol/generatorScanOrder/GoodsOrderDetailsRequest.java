/*
 * One goods line for GeneratorScanOrderRequest, holding sgiid, price and bought count as strings
 * set by the constructor.
 */
package com.prinorio.cooperate.request.protocol.generatorScanOrder;

public class GoodsOrderDetailsRequest {
  public String sgiid;

  public String smgPrice;
  public String buyTotalCount;

  public GoodsOrderDetailsRequest(String sgiid, String smgPrice, String buyTotalCount) {
    this.sgiid = sgiid;
    this.smgPrice = smgPrice;
    this.buyTotalCount = buyTotalCount;
  }
}
