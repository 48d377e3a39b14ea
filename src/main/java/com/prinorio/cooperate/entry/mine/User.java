/*
 * Holds a user's profile and session fields (token, chat credentials, role, shop and location
 * details) and maps them onto an xUtils table named user, keyed by guid. Every field except
 * shopAvatar carries a Column annotation and is stored; shopAvatar lives only in memory. Cell
 * names are kept as one comma-joined string, built by an overload that accepts a list. The zone
 * code is held in the areaCode field but stored in the zoneCode column.
 */
package com.prinorio.cooperate.entry.mine;

import com.prinorio.library.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "user")
public class User implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay readable across recompiles while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 9038671713549081520L;
    @Column(name = "cellNames")
    private String cellNames;
    @Column(name = "phone")
    private String phone;
    @Column(name = "shopName")
    private String shopName;
    private String shopAvatar;
    @Column(name = "chatUserName")
    private String chatUserName;
    @Column(name = "chatPassword")
    private String chatPassword;
    /**
     * Primary key with autoGen false, so guid must be set before saving because the database does
     * not assign it.
     */
    @Column(isId = true, name = "guid", autoGen = false)
    private int guid;
    @Column(name = "token")
    private String token;
    @Column(name = "roleId")
    private int roleId;
    @Column(name = "smiid")
    private int smiid;
    @Column(name = "realName")
    private String realName;
    @Column(name = "smiAddress")
    private String smiAddress;
    /**
     * Field and column names differ. The value is reached through getZoneCode and setZoneCode.
     */
    @Column(name = "zoneCode")
    private String areaCode;
    @Column(name = "cityName")
    private String cityName;

    public String getShopAvatar() {
        return shopAvatar;
    }

    public String getShopName() {
        return shopName;
    }

    public String getChatUserName() {
        return chatUserName;
    }

    public String getChatPassword() {
        return chatPassword;
    }

    public String getCellNames() {
        return cellNames;
    }

    /**
     * Joins the list with commas and no spaces, so ["A","B","C"] gives "A,B,C". A null or empty
     * list stores an empty string rather than null.
     */
    public void setCellNames(List<String> cellNames) {
        if (cellNames != null && !cellNames.isEmpty()) {
            StringBuilder nameBuilder = new StringBuilder();
            for (int i=0 ;i < cellNames.size();i++) {
                nameBuilder.append(cellNames.get(i));
                // Skips the separator after the last element, so the result has no trailing comma.
                if (i != cellNames.size() - 1) {
                    nameBuilder.append(",");
                }
            }
            this.cellNames = nameBuilder.toString();
        } else {
            this.cellNames = "";
        }
    }

    /**
     * Overload that stores an already joined string exactly as given, null included.
     */
    public void setCellNames(String cellNames) {
        this.cellNames = cellNames;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGuid() {
        return guid;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getSmiid() {
        return smiid;
    }

    public void setSmiid(int smiid) {
        this.smiid = smiid;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSmiAddress(String smiAddress) {
        this.smiAddress = smiAddress;
    }

    public String getRealName() {
        return realName;
    }

    public String getSmiAddress() {
        return smiAddress;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    /**
     * Reads the areaCode field and passes it through StringUtil.getNotNull before returning.
     */
    public String getZoneCode() {
        return StringUtil.getNotNull(areaCode);
    }

    public void setZoneCode(String zoneCode) {
        this.areaCode = zoneCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
