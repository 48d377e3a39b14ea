/*
 * Carries the summary of one stock check: its id, start time, progress, total cost and price,
 * goods count and report groups. It is passed between components as a Parcelable. The group list
 * travels through CheckStockReportGroup.CREATOR, so each group keeps only the five values that
 * class parcels and rebuilds its labels from checkStatus.
 */
package com.prinorio.cooperate.entry.stock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StockInfo implements Parcelable {
    //盘点id
    public int stockCheckId;
    //盘点开始时间
    public String createTime;
    //盘点进度百分比
    public String stockCompletePercent;
    //盘点总成本
    public String inventoryGoodsTotalCost;
    //盘点总售价
    public String inventoryGoodsTotalPrice;
    //盘点商品数量
    public int stockCheckTotalCount;

    public List<CheckStockReportGroup> stockDetailResponses;


    public StockInfo() {
    }

    /**
     * Reads must follow the write order in writeToParcel exactly, so a new field has to go in the
     * same place in both.
     */
    protected StockInfo(Parcel in) {
        stockCheckId = in.readInt();
        createTime = in.readString();
        stockCompletePercent = in.readString();
        inventoryGoodsTotalCost = in.readString();
        inventoryGoodsTotalPrice = in.readString();
        stockCheckTotalCount = in.readInt();
        stockDetailResponses = in.createTypedArrayList(CheckStockReportGroup.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stockCheckId);
        dest.writeString(createTime);
        dest.writeString(stockCompletePercent);
        dest.writeString(inventoryGoodsTotalCost);
        dest.writeString(inventoryGoodsTotalPrice);
        dest.writeInt(stockCheckTotalCount);
        dest.writeTypedList(stockDetailResponses);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StockInfo> CREATOR = new Creator<StockInfo>() {
        @Override
        public StockInfo createFromParcel(Parcel in) {
            return new StockInfo(in);
        }

        @Override
        public StockInfo[] newArray(int size) {
            return new StockInfo[size];
        }
    };
}
