/*
 * Serializable supplier record used as the cart's store. Its supplierId, read through getSmiid,
 * keys ShopCartCache instances and filters saved cart rows. Smi accessors alias the supplier
 * fields, and the three distribution-related getters have no backing fields.
 */
package com.prinorio.cooperate.entry.purchase;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * store infomation
 */
public class StoreMerchant implements Serializable {
    private static final long serialVersionUID = 235167529081520L;

    /**
     * Returned by both getSmiid and getSupplierId.
     */
    private int supplierId;
    //公司名
    private String supplierName;
    //地址
    private String address;
    //电话
    private String tel;
    //邮编
    private String postcode;
    //联系人
    private String contacter;
    //邮箱
    private String email;
    /**
     * Kept as a string, with no parsing here.
     */
    private String paymentDays;
    //付款方式
    private String paymentType;
    private int delFlag;
    /**
     * Declared as Object, so its type depends on how the record was filled.
     */
    private Object isDefault;

    public StoreMerchant() {
    }

    /**
     * Sets only the id; isEmptyContent stays true until a name is set.
     */
    public StoreMerchant(int smiid) {
        supplierId = smiid;
    }

    /**
     * @return 商家电话
     */
    public String getSmiPhone() {
        return tel;
    }

    /**
     * @return 商家地址
     */
    public String getSmiAddress() {
        return address;
    }

    /**
     * @return 商家id
     */
    public int getSmiid() {
        return supplierId;
    }

    /**
     * @return 商家名
     */
    public String getSmiName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Returns 0 whatever the record holds.
     */
    public double getSmiDistribution() {
        return 0;
    }

    /**
     * Returns 0 whatever the record holds.
     */
    public double getSmiSendUp() {
        return 0;
    }

    /**
     * Returns 0 whatever the record holds.
     */
    public double getSmiWithFree() {
        return 0;
    }


    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getContacter() {
        return contacter;
    }

    public String getEmail() {
        return email;
    }

    public String getPaymentDays() {
        return paymentDays;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public Object getIsDefault() {
        return isDefault;
    }

    public boolean isEmptyContent() {
        // True for a zero id or for a null or empty name; for example, a record built with id 7
        // and no name is still empty.
        return supplierId == 0 || TextUtils.isEmpty(supplierName);
    }

}
