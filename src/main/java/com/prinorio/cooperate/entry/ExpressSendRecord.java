/*
 * Holds one outgoing parcel handled at the station: the sender's phone and location, the
 * recipient's details, the courier number and carrier, the price, an admin remark and two times in
 * seconds. Every field is private, with no setter or constructor, so this class never changes
 * them.
 */
package com.prinorio.cooperate.entry;

/**
 * 驿站发件记录
 */
public class ExpressSendRecord {
    private long estid;
    /**
     * The price is a double, so sums over several records can carry binary rounding.
     */
    private double price;
    /** 寄件人电话 */
    private long phone;
    /** 发件时间，秒 */
    private int createTime;
    /** 呼叫时间，秒 */
    private int sendTime;
    private String cellName;
    private String roomAddress;
    private String linkman;
    private String recipientsName;
    /**
     * The recipient's phone is text while the sender's phone above is a long, so the two need
     * different handling when shown.
     */
    private String recipientsPhone;
    private String recipientsProvince;
    private String recipientsAddress;
    private String courierNumber;
    private String logisticsCompany;
    private String adminRemark;

    public long getEstid() {
        return estid;
    }

    public double getPrice() {
        return price;
    }

    public long getPhone() {
        return phone;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getSendTime() {
        return sendTime;
    }

    public String getCellName() {
        return cellName;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getRecipientsName() {
        return recipientsName;
    }

    public String getRecipientsPhone() {
        return recipientsPhone;
    }

    public String getRecipientsProvince() {
        return recipientsProvince;
    }

    public String getRecipientsAddress() {
        return recipientsAddress;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getAdminRemark() {
        return adminRemark;
    }
}
