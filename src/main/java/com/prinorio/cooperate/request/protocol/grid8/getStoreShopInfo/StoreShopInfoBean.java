/*
 * Describes one store profile as returned by the shop-info query: identity, contact, pricing and
 * delivery settings, opening hours, services, full-reduction offers and carousel images. Prices
 * and counts arrive as strings, so any arithmetic on them needs them parsed first.
 */
package com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo;

import com.prinorio.cooperate.request.protocol.grid7.StoreFullReduce.getStoreFullReduce.StoreFullReducesModel;

import java.util.List;

public class StoreShopInfoBean {
    /**
     * 头像
     */
    public String smiAvatar;

    /**
     * 店铺名
     */
    public String smiName;

    /**
     * 店铺地址
     */
    public String smiAddress;

    /**
     * 商品数
     */
    public String smiGoodsCount;

    /**
     * 销量
     */
    public String sgoSaleCount;

    /**
     * 电话
     */
    public String smiPhone;

    /**
     * 公告
     */
    public String smiNotice;
    /**
     * 起送价
     */
    public String smiSendUp;
    /**
     * 配送费
     */
    public String smiDistribution;

    /**
     * 满减金额
     */
    public String smiWithFree;

    /**默认时间，比如三天*/
    public String smiShippingTime;

    /**
     * 营业时间
     */
    public List<StoreShopHourModel> storeShopHoursResponses;

    /**
     * Services the store offers, each an id and a name from CellInfoModel.
     */
    public List<CellInfoModel> merchantCellResponses;

    /**店铺类型*/
    public int mctType;

    /**满减活动*/
    public List<StoreFullReducesModel> storeFullReduces;
    public boolean newUserSendUpFree;//新用户免起送
    public boolean newUserDistributionFree;//新用户免配送费

    public String smiid;

    /**轮播图*/
    public List<String> liveActionUrlResponses;

}
