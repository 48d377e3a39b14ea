/*
 * Logs a user in with the phone and an MD5 digest of the password. On success it spreads the
 * returned User across app state: the user cache, a saved home notice, the analytics sign-in, the
 * cached chat login user and the push alias.
 */
package com.prinorio.cooperate.request.login;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.prinorio.cooperate.app.BaseApplication;
import com.prinorio.cooperate.cache.ChatUserCache;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.entry.ChatUser;
import com.prinorio.cooperate.entry.mine.User;
import com.prinorio.cooperate.request.PostJsonResultRequest;
import com.prinorio.cooperate.utils.Encryption;
import com.prinorio.cooperate.utils.RomUtils;
import com.prinorio.library.epush.EPush;
import com.prinorio.library.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class LoginRequest extends PostJsonResultRequest<LoginResult> {
    public LoginRequest(String phone, String password, Response.Listener<LoginResult> listener, Response.ErrorListener errorListener) {
        super("user/login", listener, errorListener);
        mRequestArgs.put("phone", phone);
        // Only the digest from Encryption.getMd5Value goes into the arguments, not the plain
        // password.
        mRequestArgs.put("password", Encryption.getMd5Value(password));
        mRequestArgs.put("termtyp", String.valueOf(2));
        mRequestArgs.put("deviceType", RomUtils.getRomName());
    }

    @Override
    protected Response<LoginResult> parseNetworkResponse(NetworkResponse response) {
        return parseSimpleResponse(response, LoginResult.class);
    }

    @Override
    protected void onSuccess(LoginResult response) {
        // Cell names sit on the result rather than on data, so they are copied onto the User
        // before caching. The phone is read back from mRequestArgs, where the constructor stored
        // it.
        response.data.setCellNames(response.getCellNames());
        response.data.setPhone(String.valueOf(mRequestArgs.get("phone")));
        UserCache.getInstance().setEntry(response.data , true);
        BaseApplication.getInstance().preferencesSave("home_notice", response.getNotice());

        // Analytics sign-in uses the guid, turned into a string, as the account id.
        MobclickAgent.onProfileSignIn(String.valueOf(response.data.getGuid()));

        //保存当前用户信息到缓存里面
        ChatUser user = new ChatUser();
        User loginUser = response.data;
        // The chat profile takes the shop name as its nickname and the shop avatar as its avatar.
        user.setNickName(loginUser.getShopName());
        user.setChatUserName(loginUser.getChatUserName());
        user.setPhone(loginUser.getPhone());
        user.setChatPassword(loginUser.getChatPassword());
        user.setAvatar(loginUser.getShopAvatar());
        user.setGuid(loginUser.getGuid());
        ChatUserCache.getInstance().setLoginUser(user);
        // The push alias is derived from the login token by StringUtil.getAliasFromToken, so it
        // changes whenever the token does.
        EPush.bindAlias(StringUtil.getAliasFromToken(response.data.getToken()));

    }
}
