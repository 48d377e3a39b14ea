/*
 * Settings screen with a back button, the app version, an upgrade check, a terms-of-service web
 * page and logout. Clicks for terms and logout go through the activity's own onClick, registered
 * in initView, while the upgrade row gets its own listener in initAction. Logout asks for
 * confirmation, then unbinds the push alias, logs out of chat, clears the user cache and restarts
 * at the login screen in a fresh task.
 */
package com.prinorio.cooperate.main.tab.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.app.ChatHelper;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.customview.AppDialog;
import com.prinorio.cooperate.customview.ToolbarHelper;
import com.prinorio.cooperate.main.login.LoginActivity;
import com.prinorio.cooperate.utils.ViewUtils;
import com.prinorio.library.app.SimpleTitleWebActivity;
import com.prinorio.library.epush.EPush;
import com.prinorio.library.utils.ApplicationUtil;
import com.prinorio.library.utils.StringUtil;
import com.tencent.bugly.beta.Beta;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private View logo;


    @Override
    protected void initView() {

        initToolbar();
        logo = findViewById(R.id.ehu_logo);
        TextView versionCode = mFindViewById(R.id.version_code);
        // The version name is inserted into the version_code_hint format string.
        versionCode.setText(getString(R.string.version_code_hint, ApplicationUtil.
                getApplicationVersionName(this)));
        mFindViewById(R.id.setting_terms_of_service).setOnClickListener(this);
        mFindViewById(R.id.setting_logout).setOnClickListener(this);
    }

    private void initToolbar() {
        ImageView leftView = new ImageView(this);
        leftView.setBackgroundResource(R.drawable.market_back);
        // The back icon is 16dp square, converted to pixels for the current density; tapping it
        // just finishes the activity.
        leftView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewUtils.dipToPx(this, 16), ViewUtils.dipToPx(this, 16)
        ));
        ToolbarHelper.build(this, findViewById(R.id.title_bar))
                .setTitle(R.string.setting)
                .setLeftCustomeView(leftView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initAction() {
        findViewById(R.id.setting_check_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Beta.checkUpgrade();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two ids registered in initView reach here; any other id falls through with no
        // action.
        switch (v.getId()){
            case R.id.setting_logout:
                AppDialog.createAppDialog(SettingActivity.this)
                        .addMessage("确定退出登录吗?")
                        .addButton(-2, R.string.common_cancel, null)
                        .addButton(-1, R.string.common_sure, new AppDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(AppDialog dialog) {
                                quitLogin();
                            }
                        }).show();
                break;
            case R.id.setting_terms_of_service:
                // The page address is handed to SimpleTitleWebActivity under the "url" extra.
                Intent intent = new Intent(SettingActivity.this, SimpleTitleWebActivity.class);
                intent.putExtra("url", "http://static.service.example:8888/uftpGoods/item/cross-term.html");
                startActivity(intent);
                break;

        }
    }

    private void quitLogin() {
        // Derives the push alias from the current token and unbinds it, reading the token before
        // clearCache is called on the same UserCache.
        EPush.unBindAlias(StringUtil.getAliasFromToken(UserCache.getInstance().getEntry().getToken()));
        ChatHelper.getInstance().loginOut();
        UserCache.getInstance().clearCache();
        Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the login screen the root of a new task and
        // removes the old task's activities, so Back cannot return to the signed-in screens.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_setting;
    }
}
