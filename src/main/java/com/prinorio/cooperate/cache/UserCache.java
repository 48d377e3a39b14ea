/*
 * Holds the logged-in account as a single cached User entry. newInstance must run before
 * getInstance, which otherwise returns null. Saving the entry also mirrors the account into
 * ChatUserCache as its login user.
 */
package com.prinorio.cooperate.cache;

import android.text.TextUtils;

import com.prinorio.cooperate.entry.ChatUser;
import com.prinorio.cooperate.entry.mine.User;
import com.prinorio.library.app.BaseEntryCache;

public class UserCache extends BaseEntryCache<User> {
    private static UserCache instance;

    public static UserCache newInstance() {
        instance = new UserCache();
        return instance;
    }

    public static UserCache getInstance() {
        return instance;
    }

    /**
     * Logged in means a nonzero guid and a non-empty token, the same test
     * ChatUserCache.getLoginUser uses.
     */
    public boolean isLogin() {
        return getEntry().getGuid() != 0 && !TextUtils.isEmpty(getEntry().getToken());
    }

    /**
     * After the base save, the account fields are copied into a new ChatUser. setLoginUser then
     * puts it in the chat user list and persists it.
     */
    @Override
    public void saveEntry() {
        super.saveEntry();
        ChatUser user = new ChatUser();
        user.setNickName(mEntry.getShopName());
        user.setChatUserName(mEntry.getChatUserName());
        user.setPhone(mEntry.getPhone());
        user.setChatPassword(mEntry.getChatPassword());
        user.setAvatar(mEntry.getShopAvatar());
        user.setGuid(mEntry.getGuid());
        ChatUserCache.getInstance().setLoginUser(user);
    }

    @Override
    protected Class<User> getThisClass() {
        return User.class;
    }
}
