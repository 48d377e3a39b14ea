package com.prinorio.cooperate.entry;

import java.io.Serializable;

/**
 * 小区。Serializable, because a chosen list goes back to the caller as an Intent extra.
 */
public class Community implements Serializable {
    //小区id
    private String ciid;
    //小区名称
    private String cellName;
    //地址
    private String address;

    public String getCiid() {
        return ciid;
    }

    public String getCellName() {
        return cellName;
    }

    public String getAddress() {
        return address;
    }
}
