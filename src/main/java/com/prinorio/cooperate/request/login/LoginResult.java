/*
 * Login reply: beside the user held by the base type, it carries a list of cell names and a notice
 * text, both exposed through getters only.
 */
package com.prinorio.cooperate.request.login;

import com.prinorio.cooperate.entry.mine.User;
import com.prinorio.library.request.NResult;

import java.util.List;

/**
 * 登录返回: data 为用户信息, 另带所属小区名和首页公告
 */
public class LoginResult extends NResult<User> {
    private List<String> cellNames;
    private String notice;

    public List<String> getCellNames() {
        return cellNames;
    }

    public String getNotice() {
        return notice;
    }
}
