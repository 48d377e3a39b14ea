/*
 * Chat user result whose data payload is another UserChatResult, holding avatar, hxUserName,
 * nickname and phone.
 */
package com.prinorio.cooperate.request.im;

import com.prinorio.library.request.NResult;

public class UserChatResult extends NResult<UserChatResult> {
    public String avatar;
    public String hxUserName;
    public String nickName;
    public String phone;
}
