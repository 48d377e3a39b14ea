/*
 * Holds one resident's call for a parcel pickup: the record id, the call time in seconds, the
 * caller's phone, contact name, community, room and an admin remark, each with a getter only.
 */
package com.prinorio.cooperate.entry;

/**
 * 呼叫取件: 住户发起的一次寄件请求
 */
public class ExpressCallPickUp {
    private long esid;
    /** 呼叫时间，秒 */
    private int createTime;
    /**
     * The phone is a long, so a leading zero or a plus sign cannot be kept.
     */
    private long phone;
    private String linkman;
    private String cellName;
    private String roomAddress;
    private String adminRemark;

    public long getEsid() {
        return esid;
    }

    public int getCreateTime() {
        return createTime;
    }

    public long getPhone() {
        return phone;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getCellName() {
        return cellName;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public String getAdminRemark() {
        return adminRemark;
    }
}
