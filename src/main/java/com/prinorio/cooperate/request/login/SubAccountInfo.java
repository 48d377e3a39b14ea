/*
 * Holds one sub account's phone, child account guid and role id. It exposes getters only, with no
 * setters or constructor.
 */
package com.prinorio.cooperate.request.login;

public class SubAccountInfo {

    private String phone;
    private int childAccountGuid;
    private String roleId;

    public String getPhone() {
        return phone;
    }



    public int getChildAccountGuid() {
        return childAccountGuid;
    }

    public String getRoleId() {
        return roleId;
    }

}
