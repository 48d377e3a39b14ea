/*
 * Keeps one shared list of chat users on top of BaseListCache, plus a separately tracked login
 * user. getLoginUser builds that user lazily. It first tries the database row keyed by the account
 * guid from UserCache, and otherwise copies the account fields. setLoginUser stores the result
 * through addToCacheList, which updates mList and calls dbUtil.saveOrUpdate. Lookups by guid or
 * chat name scan mList in order. saveOrderUser merges order contacts into the same list before
 * saving it. UserCache.saveEntry also pushes its login user here.
 */
package com.prinorio.cooperate.cache;

import android.text.TextUtils;

import com.prinorio.cooperate.entry.ChatUser;
import com.prinorio.cooperate.entry.mine.User;
import com.prinorio.cooperate.main.order.OrderList;
import com.prinorio.library.app.BaseListCache;
import com.elvishew.xlog.XLog;

import java.util.List;

public class ChatUserCache extends BaseListCache<ChatUser> {

    private static ChatUserCache instance;
    private ChatUser loginUser;

    private ChatUserCache() {
    }

    public synchronized static ChatUserCache getInstance() {
        if (instance == null) {
            instance = new ChatUserCache();
        }
        return instance;
    }

    /**
     * The login user is rebuilt when it is null or has an empty chat name. The database is only
     * queried when the account has a nonzero guid and a non-empty token; otherwise an empty
     * ChatUser is returned. If the query throws, the error is logged and the blank ChatUser made
     * just before is returned.
     */
    public ChatUser getLoginUser() {
        if (loginUser == null || TextUtils.isEmpty(loginUser.getChatUserName())) {
            loginUser = new ChatUser();
            User user = UserCache.getInstance().getEntry();
            if (user.getGuid() != 0 && !TextUtils.isEmpty(user.getToken())) {
                try {
                    // Takes the first stored row whose cId column equals the account guid.
                    ChatUser temp = dbUtil.getDbManager().selector(ChatUser.class).where("cId", "=", user.getGuid()).findFirst();
                    if (temp != null) {
                        loginUser = temp;
                    } else {
                        loginUser.setNickName(user.getShopName());
                        loginUser.setChatUserName(user.getChatUserName());
                        loginUser.setPhone(user.getPhone());
                        loginUser.setChatPassword(user.getChatPassword());
                        loginUser.setAvatar(user.getShopAvatar());
                        loginUser.setGuid(user.getGuid());
                        // setLoginUser also adds the user to mList and persists it, so the next
                        // rebuild finds it by the query above.
                        getInstance().setLoginUser(loginUser);
                    }
                    return loginUser;
                } catch (Exception e) {
                    XLog.e("select by id error:" + e.getMessage());
                }
            }
        }
        return loginUser;
    }

    public void setLoginUser(ChatUser user) {
        loginUser = user;
        addToCacheList(user);
    }

    /**
     * Returns the first entry with a matching guid, or null when there is none.
     */
    public ChatUser getUser(int guid) {
        for (int i = 0; i < mList.size(); i++) {
            if (guid == mList.get(i).getGuid()) {
                return mList.get(i);
            }
        }
        return null;
    }

    /**
     * chatUserName must not be null, because equals is called on it.
     */
    public ChatUser getUser(String chatUserName) {
        for (int i = 0; i < mList.size(); i++) {
            if (chatUserName.equals(mList.get(i).getChatUserName())) {
                return mList.get(i);
            }
        }
        return null;
    }

    public void saveOrderUser(List<OrderList> orderLists) {
        if (orderLists == null) return;
        // getList() runs before mList is scanned; its return value is not used here.
        getList();
        int equalCount = 0;
        for (int i = 0; i < orderLists.size(); i++) {
            OrderList list = orderLists.get(i);
            ChatUser user = null;
            // equalCount counts the entries passed without a guid match. It reaches mList.size()
            // only when the scan found nothing. For example, 3 entries with no match give 3 == 3,
            // and an empty list gives 0 == 0, so a new user is appended in both cases.
            equalCount = 0;
            for (int j = 0; j < mList.size(); j++) {
                if (mList.get(j).getGuid() == list.guid) {
                    user = mList.get(j);
                    break;
                }
                equalCount++;
            }

            if (equalCount == mList.size()) {
                user = new ChatUser(list.hxUserName);
                mList.add(user);
            }
            // These fields are overwritten for both a found entry and a newly added one.
            user.setGuid(list.guid);
            user.setAvatar(list.avatar);
            user.setNickName(list.nickName);
            user.setPhone(list.linknamePhone);
        }
        // The list is saved once, after all orders have been merged.
        saveList();
    }

    public boolean containsUser(String chatUserName) {
        List<ChatUser> chatUsers = getList();
        // The match relies on ChatUser.equals against a user built from the name alone.
        return chatUsers.contains(new ChatUser(chatUserName));
    }

    @Override
    public void addToCacheList(ChatUser cacheEntry) {
        if (cacheEntry == null) return;
        // Removing and then re-adding moves the entry to the end and replaces the stored object
        // with the one passed in; it is persisted on every call.
        if (mList.contains(cacheEntry)) {
            mList.remove(cacheEntry);
        }
        mList.add(cacheEntry);
        dbUtil.saveOrUpdate(cacheEntry);
    }

    @Override
    protected Class<ChatUser> getThisClass() {
        return ChatUser.class;
    }
}
