/*
 * One order in the paged order list, with buyer contact, payment, status, totals and its line
 * items.
 */
package com.prinorio.cooperate.request.protocol.queryOrderListPage;

import java.util.ArrayList;
import java.util.List;

public class GoodsOrderResponseModel {
    //下单时间
    public String createTime;
    /**
     * 联系人姓名
     */
    public String linkname;

    /**
     * 联系人电话
     */
    public String linknamePhone;

    /**
     * 收货地址
     */
    public String receiveAddress;

    /**
     * 支付方式 1商家自提 2送货上门 3微信支付 4支付宝支付
     */
    public int payType;

    /**
     * 订单号
     */
    public String sgoid;

    /**
     * 商品购买总数
     */
    public String totalCount;

    //接单/拒单后：接单/拒单时间	未接单：下单时间
    public String updateTime;

    /**
     * 总金额
     */
    public String totalPrice;

    /**
     * 订单状态
     */
    public int status;

    /**
     * Starts as an empty list, so a model created without line items yields an empty list rather
     * than null.
     */
    public List<GoodsOrderDetailsResponseModel> goodsOrderDetailsResponses=new ArrayList<>();


    /**
     * One line item: the product name and the quantity bought.
     */
    class GoodsOrderDetailsResponseModel{

        public String sgiName;
        public int buyCount;

        public GoodsOrderDetailsResponseModel(String sgiName, int buyCount) {
            this.sgiName = sgiName;
            this.buyCount = buyCount;
        }
    }
}
