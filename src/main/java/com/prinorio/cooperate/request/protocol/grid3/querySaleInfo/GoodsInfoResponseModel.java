/*
 * Describes one goods item in the sale info list and implements Parcelable so instances can be
 * passed through an Android Parcel; the Parcel constructor and writeToParcel must handle the same
 * fields in the same order, or values land in the wrong fields.
 */
package com.prinorio.cooperate.request.protocol.grid3.querySaleInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsInfoResponseModel implements Parcelable {

    public String sgiIcon;
    public String sgiName;
    public String smgSaleCount;
    public String smgPrice;
    public String smgDescribe;
    public String totalPrice;
    public String sgiid;
    /**
     * Starts as "0" only for instances built with the no-arg constructor; a copy read from a
     * Parcel takes whatever was written, which may be null.
     */
    public String count = "0";//加入购物车时设置此字段进行传递

    public boolean isFocus;//是否收藏

    public GoodsInfoResponseModel() {
    }

    protected GoodsInfoResponseModel(Parcel in) {
        sgiIcon = in.readString();
        sgiName = in.readString();
        smgSaleCount = in.readString();
        smgPrice = in.readString();
        smgDescribe = in.readString();
        sgiid = in.readString();
        count = in.readString();
        totalPrice = in.readString();
    }


    public static final Creator<GoodsInfoResponseModel> CREATOR = new Creator<GoodsInfoResponseModel>() {
        @Override
        public GoodsInfoResponseModel createFromParcel(Parcel in) {
            return new GoodsInfoResponseModel(in);
        }

        @Override
        public GoodsInfoResponseModel[] newArray(int size) {
            return new GoodsInfoResponseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sgiIcon);
        dest.writeString(sgiName);
        dest.writeString(smgSaleCount);
        dest.writeString(smgPrice);
        dest.writeString(smgDescribe);
        // totalPrice is written last, after count, not in its declared position; the Parcel
        // constructor reads it last too, so a new field must go at the same spot in both.
        dest.writeString(sgiid);
        dest.writeString(count);
        dest.writeString(totalPrice);
    }
}
