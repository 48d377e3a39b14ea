package com.prinorio.cooperate.request.protocol.grid3.getEveryFinanceDetail;

import com.prinorio.cooperate.request.protocol.queryOrderListPage.GoodsOrderResponseModel;
import com.prinorio.library.request.NResult;

import java.util.List;

/**
 * Extends NResult typed on itself.
 */
public class GetEveryFinanceDetailResult extends NResult<GetEveryFinanceDetailResult> {


  public String goodsSaleIncome;
  public String goodsCostExpend;
  public String completeTime;
  public String dayProfit;
  /**
   * dayLossExpend is the only money field held as a double; every other amount is a String.
   */
  public double dayLossExpend;

  /**
   * onlineMoney : 盈利
   * completeTime : 2017-08-15
   * dayNotScanPayOfflineCount : 当天 除去在线支付,收款方式为纸钞收款方式和微信,支付宝,支付方式为微信和支付宝的订单数
   * scanOnlineTotalCount : 当天 收款方式为扫码（微信和支付宝）,支付方式为微信和支付宝的订单数
   * scanCashTotalCount : 当天 扫码（微信和支付宝）,纸钞售单数
   * scanOnlineTotalMoney : 当天 收款方式为扫码的扫码收款金额
   * dayProfit : 当天利润
   * scanCashTotalMoney : 当天 收款方式为纸钞的现金收款金额
   * dayLossExpend : 当天损耗
   * dayNotScanPayOfflineTotalMoney : 当天 除去在线支付,收款方式为纸钞收款方式和微信,支付宝,支付方式为微信和支付宝的科目总金额
   * cashMoney : 盈利
   * goodsSaleIncome : 当天 总销售金额>进货部分金额<售单部分金额
   * dayScanPayOfflineCount : 当天 除去在线支付,收款方式为扫码收款和微信,支付宝,支付方式为微信和支付宝的订单数
   * goodsOrderResponses : 当天 总销售部分的售单数>=进货部分的售单数
   * goodsCostExpend : 当天 当天买进货物金额
   * dayPayOnlineCount : 当天 在线支付的订单数
   * dayPayOnlineTotalMoney : 当天 在线支付的在线支付金额
   * dayTotalCount : 当天 总销售部分的售单数>=进货部分的售单数
   * dayScanPayOfflineTotalMoney : 当天 除去在线支付,收款方式为扫码收款和微信,支付宝,支付方式为微信和支付宝的科目总金额
   */

  public int refreshFlag;
  /**
   * refreshFlag, pageNum and totalPage are ints, so left unset they read 0.
   */
  public int pageNum;
  public int totalPage;

  /**
   * onlineMoney : 盈利
   * cashMoney : 盈利
   * dayTotalCount : 当天 总销售部分的售单数>=进货部分的售单数
   * goodsOrderResponses :
   */

  public String onlineMoney;
  public String cashMoney;
  public String dayTotalCount;

  public String dayNotScanPayOfflineCount;
  public String dayNotScanPayOfflineTotalMoney;
  public String dayScanPayOfflineCount;
  public String dayScanPayOfflineTotalMoney;


  public String dayPayOnlineCount;
  public String dayPayOnlineTotalMoney;
  public String scanOnlineTotalMoney;
  public String scanCashTotalMoney;


  public String scanOnlineTotalCount;
  public String scanCashTotalCount;


  public String firstOrderReward;//好评单收入

  /**
   * The order list reuses GoodsOrderResponseModel from queryOrderListPage.
   */
  public List<GoodsOrderResponseModel> goodsOrderResponses;

  /**
   * Sets only the four summary figures. completeTime, the count and money Strings and
   * goodsOrderResponses stay null, and the three int paging fields stay 0.
   */
  public GetEveryFinanceDetailResult(String goodsSaleIncome, String goodsCostExpend, String dayProfit, double dayLossExpend) {
    this.goodsSaleIncome = goodsSaleIncome;
    this.goodsCostExpend = goodsCostExpend;
    this.dayProfit = dayProfit;
    this.dayLossExpend = dayLossExpend;
  }

}
