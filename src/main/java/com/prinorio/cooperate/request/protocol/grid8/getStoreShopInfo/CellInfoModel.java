/*
 * Holds one service entry of a store: its id and display name.
 */
package com.prinorio.cooperate.request.protocol.grid8.getStoreShopInfo;

public class CellInfoModel {
    // 服务ID
    public String ciid;

    // 服务名称
    public String cellName;
}
