package com.prinorio.cooperate.main.order;

import com.prinorio.cooperate.entry.order.GoodsList;

import java.util.List;

public class OrderList {
    public long sgoid;
    public double totalPrice;
    public int totalCount,guid,status,payType;
    public String sgoRemark,linkname,linknamePhone,receiveAddress,createTime;
    public List<GoodsList> goodsOrderDetailsResponses;
    public String hxUserName;
    public String nickName;
    public String avatar;
    public int smiConfirmArrive;
}
