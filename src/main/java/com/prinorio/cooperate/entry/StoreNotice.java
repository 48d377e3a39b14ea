/*
 * Maps a shop notice to the local store_notice table and carries it between Android components as
 * a Parcelable. The Parcel constructor reads the four fields in the same order that writeToParcel
 * writes them, so reordering either side alone corrupts the values read back.
 */
package com.prinorio.cooperate.entry;

import android.os.Parcel;
import android.os.Parcelable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 店铺公告. 本地表 "store_notice" 只记未读公告; 两条公告 pmsgId 相同即相等。
 */
@Table(name = "store_notice")
public class StoreNotice implements Parcelable {
    /**
     * Because autoGen is false, the database does not assign pmsgId, so it must be set before the
     * row is saved.
     */
    @Column(isId = true, name = "pmsgId", autoGen = false)
    public int pmsgId;
    @Column(name = "pmsgTitle")
    public String pmsgTitle;
    @Column(name = "pushDate")
    public String pushDate;
    @Column(name = "content")
    public String content;

    public StoreNotice() {
    }

    protected StoreNotice(Parcel in) {
        pmsgId = in.readInt();
        pmsgTitle = in.readString();
        pushDate = in.readString();
        content = in.readString();
    }

    public static final Creator<StoreNotice> CREATOR = new Creator<StoreNotice>() {
        @Override
        public StoreNotice createFromParcel(Parcel in) {
            return new StoreNotice(in);
        }

        @Override
        public StoreNotice[] newArray(int size) {
            return new StoreNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pmsgId);
        dest.writeString(pmsgTitle);
        dest.writeString(pushDate);
        dest.writeString(content);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StoreNotice)) return false;
        return pmsgId == ((StoreNotice) o).pmsgId;
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, matching equals, so a HashSet keeps one notice per pmsgId
        // even when the title or content differ.
        return pmsgId;
    }
}
