/*
 * Personal summary for the merchant: contact, invite code, order and referral counts, withdrawable
 * balance, linked account ids and role.
 */
package com.prinorio.cooperate.request.protocol.grid9.getMyInfoBus;

import com.prinorio.library.request.NResult;

public class MyInfoResult extends NResult<MyInfoResult> {
    public String smiPhone;
    public String inviteCode;
    public String totalCompleteOrderNum;
    public String registerUserNum;
    public double availableWithdraw;
    public String aliAccount;
    public String openId;
    public int roleId;//1：商家 2：送花员 3：送花员+商家
}
