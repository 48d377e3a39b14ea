/*
 * Overrides the base listener's unLogin hook so that the user is signed out of every place the app
 * keeps a session and is then sent to the login screen.
 */
package com.prinorio.cooperate.request;

import android.content.Context;
import android.content.Intent;

import com.prinorio.cooperate.app.ChatHelper;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.main.login.LoginActivity;
import com.prinorio.library.epush.EPush;
import com.prinorio.library.request.BaseCodeErrorListener;

/**
 * 到期退出登录
 */
public class CodeErrorListener extends BaseCodeErrorListener {

    public CodeErrorListener() {

    }

    public CodeErrorListener(Context context) {
        super(context);
    }

    @Override
    public void unLogin() {
        EPush.unRegister();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // Android needs a new task when an activity is started from a context that may not be an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UserCache.getInstance().clearCache();
        intent.putExtra("isFirst", true);
        ChatHelper.getInstance().loginOut();
        getContext().startActivity(intent);
    }
}
