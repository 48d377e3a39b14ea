/*
 * Holds one day's totals (completion date, order count, money, first-order reward) or, when
 * isMonth is set, a month header row, and carries it between screens through a Parcel. Fields are
 * written and read back in one fixed order.
 */
package com.prinorio.cooperate.main.tab.todayfinancial;

import android.os.Parcel;
import android.os.Parcelable;

public class EveryDayTotal implements Parcelable {
    public String completeTime;
    public int dayTotalCount;
    public String dayTotalMoney;
    public float firstOrderReward;
    /**
     * True only for header rows built by MonthAdapter, which set just completeTime, as "yyyy.MM".
     */
    public boolean isMonth = false;

    public EveryDayTotal() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.completeTime);
        dest.writeInt(this.dayTotalCount);
        dest.writeString(this.dayTotalMoney);
        dest.writeFloat(this.firstOrderReward);
        // The boolean goes as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.isMonth ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read fields in exactly the order writeToParcel wrote them, or values shift into the
     * wrong fields.
     */
    protected EveryDayTotal(Parcel in) {
        this.completeTime = in.readString();
        this.dayTotalCount = in.readInt();
        this.dayTotalMoney = in.readString();
        this.firstOrderReward = in.readFloat();
        this.isMonth = in.readByte() != 0;
    }

    public static final Parcelable.Creator<EveryDayTotal> CREATOR = new Parcelable.Creator<EveryDayTotal>() {
        @Override
        public EveryDayTotal createFromParcel(Parcel source) {
            return new EveryDayTotal(source);
        }

        @Override
        public EveryDayTotal[] newArray(int size) {
            return new EveryDayTotal[size];
        }
    };
}
