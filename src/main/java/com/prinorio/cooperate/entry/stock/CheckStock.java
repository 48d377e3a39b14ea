/*
 * Holds one goods entry of a stock check or special activity: ids, names, icons, status text and
 * the stock before and after. It is serialized under the name in its OName annotation. Stock
 * values are read back as formatted text, and the change is the absolute difference of the two
 * stocks. Custom special-price and full-reduction settings live as JSON text in input.
 * getInputObject parses that text once and caches the object, and changeInput writes the cached
 * object back to the text.
 */
package com.prinorio.cooperate.entry.stock;

import com.prinorio.library.utils.MoneyTextUtil;
import com.prinorio.library.utils.annotation.LabelName;
import com.prinorio.library.utils.annotation.OName;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 核查商品bean
 */
@OName("specialActivityGoodsRequest")
public class CheckStock implements Serializable {
    public String smiid;
    public String sendSgiid;//赠送商品id
    public String sgiid;//商品id
    public String sgiName;
    public String sendSgiName;//赠送商品名称
    public double beforeStock;
    public double afterStock;
    public String sgiIcon;
    public String sendSgiIcon;//赠送商品图标
    public String agid;
    public String smgPrice;//商品售价
    public String activityId;//活动id
    public String category;//活动分类
    public String createTime;
    public String dataId;
    public String groupId;
    public String id;
    public String pageid;
    public String reportCount;
    public String goodsStatus;
    public String status;
    public String subTitle;
    public String goodsType;//商品类型
    public String groupGoodsId;//套装组合id
    public long csdid;
    public int checkStatus;

    public int quantity = 1;//特价数量
    public int sendQuantity = 1;//赠送商品数量

    //自定义特价&满减字段
    public String input;
    public Input inputObject;
    public String smgDescribe;//商品描述

    //记录编辑页面初始化状态(是否更改过)
    public boolean countF;//是否更改过商品数量
    public boolean tejiaF;//是否更改过特价相关
    public boolean titleF;//是否更改过关键词


    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    /**
     * 获取库存变化
     */
    public String getStockChange() {
        // BigDecimal subtraction then abs gives the size of the change without its sign: before 10
        // and after 12.5 give 2.5, and so do before 12.5 and after 10.
        return MoneyTextUtil.getText(
                new BigDecimal(beforeStock).subtract(new BigDecimal(afterStock)).abs().doubleValue(), 2);
    }

    public String getAfterStock() {
        return MoneyTextUtil.getText(afterStock, 2);
    }

    public String getBeforeStock() {
        return MoneyTextUtil.getText(beforeStock, 2);
    }

    public Input getInputObject() {
        // Once the object is parsed or created, the cached one is returned, so later changes to
        // input are not seen while inputObject is set.
        if (inputObject != null) {
            return inputObject;
        }
        // Null and the texts null and NULL get an empty Input, with type 2 and an empty
        // full-reduction list, in place of a parse.
        if (input == null || input.equals("null") || input.equals("NULL")) {
            inputObject = new Input();
            return inputObject;
        }
        Gson gson = new Gson();
        inputObject = gson.fromJson(input, Input.class);
        return inputObject;
    }

    /**
     * 将inputObject序列化回input
     */
    public void changeInput() {
        // Call this after edits made through getInputObject. If inputObject is null, Gson writes
        // the text null, which getInputObject later reads as an empty Input.
        Gson gson = new Gson();
        this.input = gson.toJson(inputObject);
    }

    public static class Input implements Serializable {
        @LabelName("特价")
        public String specialPrice;
        @LabelName("限购")
        public String restrictCount;
        public String number;
        public String discount;
        public List<Mode> fullReduce = new ArrayList<>();
        public int type = 2;
    }

    public static class Mode implements Serializable {
        public String full;
        public String reduce;
    }

}
