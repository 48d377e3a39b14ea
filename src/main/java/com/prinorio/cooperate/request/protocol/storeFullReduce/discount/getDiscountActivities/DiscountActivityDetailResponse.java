/*
 * One product row of a discount activity, held as five strings plus a selected flag. It is
 * Parcelable so rows can be passed between Android components. The Parcel-reading constructor must
 * read fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.prinorio.cooperate.request.protocol.storeFullReduce.discount.getDiscountActivities;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscountActivityDetailResponse implements Parcelable {
    /**
     * {"activityid":"活动ID",
     "sdadid":"店折明细ID",
     "sgmfid":"商品ID",
     "sgmfName":"商品名称",
     "discount":"折扣金额"}*/


    //活动ID
    public String activityid;
    //店折明细ID
    public String sdadid;
    //商品ID
    public String sgmfid;
    //商品名称
    public String sgmfName;
    //折扣金额
    public String discount;

    /**
     * This client-side flag is not among the JSON fields in the comment above. It defaults to
     * false and is parceled as a single byte.
     */
    public boolean selected=false;

    protected DiscountActivityDetailResponse(Parcel in) {
        activityid = in.readString();
        sdadid = in.readString();
        sgmfid = in.readString();
        sgmfName = in.readString();
        discount = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityid);
        dest.writeString(sdadid);
        dest.writeString(sgmfid);
        dest.writeString(sgmfName);
        dest.writeString(discount);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DiscountActivityDetailResponse> CREATOR = new Creator<DiscountActivityDetailResponse>() {
        @Override
        public DiscountActivityDetailResponse createFromParcel(Parcel in) {
            return new DiscountActivityDetailResponse(in);
        }

        @Override
        public DiscountActivityDetailResponse[] newArray(int size) {
            return new DiscountActivityDetailResponse[size];
        }
    };
}
