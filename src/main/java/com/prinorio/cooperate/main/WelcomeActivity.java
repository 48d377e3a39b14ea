/*
 * A splash screen that fades in its welcome view and makes sure three runtime permissions (fine
 * location, phone state, storage write) are granted. After a one-second delay it opens
 * MainActivity when a user is logged in, or LoginActivity otherwise, and finishes itself. If any
 * permission is missing, a tip dialog lists the missing ones; its buttons either quit or start an
 * AndPermission request, whose callbacks retry, point to the settings screen or show the tip
 * again. Request code 222 routes the return from settings to onActivityResult, which checks again
 * and either starts the delay or asks again. onDestroy removes the pending runnable so no
 * navigation fires after the activity is gone.
 */
package com.prinorio.cooperate.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.prinorio.cooperate.R;
import com.prinorio.cooperate.app.BaseActivity;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.main.login.LoginActivity;
import com.prinorio.library.utils.TitleUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.SettingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 欢迎页面
 */

public class WelcomeActivity extends BaseActivity {
    /**
     * These three manifest permissions belong to the PHONE, LOCATION and STORAGE groups requested
     * in requestPermission; every check compares against this list.
     */
    private List<String> needPermissions = Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION
            , Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // start() can be reached more than once, for example from both onSucceed and
            // onActivityResult, so this drops any further queued copy and the navigation runs only
            // once.
            handler.removeCallbacks(runnable);
            if (UserCache.getInstance().isLogin()) {
                animaStart(MainActivity.class);
            } else {
                animaStart(LoginActivity.class);
            }
        }
    };
    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initAction() {
        super.initAction();
        TitleUtil.processingStatus(this, false);
        animaShow();
        // The tip dialog is shown only when at least one of the three permissions is missing;
        // otherwise the delay starts at once.
        if (getDeniedPermission().size() > 0) {
            showTipDialog();
        } else {
            start();
        }
    }

    private void start() {
        // With a 1000 ms delay, the 500 ms fade in animaShow finishes before navigation.
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removing the callback stops a navigation queued just before destruction from starting a
        // new activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 222 is the request code shared by the permission request and both settings dialogs, so
        // only returns from those are handled here.
        if (requestCode == 222) {
            if (AndPermission.hasPermission(this, needPermissions)) {
                start();
            } else {
                requestPermission();
            }
        }
    }

    private void requestPermission(){
        AndPermission.with(this)
                .requestCode(222)
                .permission(Permission.PHONE, Permission.LOCATION, Permission.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(WelcomeActivity.this, rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        // Success is checked again against all three permissions; if any is still
                        // missing, the settings dialog is opened with code 222 and its return
                        // lands in onActivityResult.
                        if (AndPermission.hasPermission(WelcomeActivity.this, needPermissions)) {
                            start();
                        } else {
                            AndPermission.defaultSettingDialog(WelcomeActivity.this, 222);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (AndPermission.hasPermission(WelcomeActivity.this, needPermissions)) {
                            start();
                        } else {
                            // Permissions denied for good can only be granted in settings, so the
                            // settings prompt appears; otherwise the tip dialog lets the user ask
                            // again.
                            if (AndPermission.hasAlwaysDeniedPermission(WelcomeActivity.this, deniedPermissions)) {
                                showDeniedDialog();
                            } else {
                                showTipDialog();
                            }
                        }
                    }
                })
                .start();
    }

    private void showDeniedDialog() {
        // The returned SettingService either opens the app's settings page (execute) or cancels
        // that step (cancel).
        final SettingService settingHandle = AndPermission.defineSettingDialog(this, 222);
        // Not cancelable, so the user has to pick one of the two buttons.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("权限申请失败")
                .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        settingHandle.cancel();
                        // Declining settings closes the splash screen without navigating anywhere.
                        WelcomeActivity.this.finish();
                    }
                })
                .setPositiveButton("好，去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        settingHandle.execute();
                    }
                })
                .create()
                .show();
    }

    private List<String> getDeniedPermission() {
        // A fresh list is built on each call, so it reflects the permission state at the time of
        // the call.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permi : needPermissions) {
            if (!AndPermission.hasPermission(this, permi)) {
                deniedPermissions.add(permi);
            }
        }
        return deniedPermissions;
    }

    private void showTipDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_permission_tip, null);
        TextView phone = (TextView) inflate.findViewById(R.id.tv_phone_state);
        TextView storage = (TextView) inflate.findViewById(R.id.tv_storage);
        TextView location = (TextView) inflate.findViewById(R.id.tv_location);
        List<String> deniedPermissions = getDeniedPermission();
        // Only the rows for missing permissions stay visible; if just storage is denied, only
        // tv_storage is shown.
        phone.setVisibility(deniedPermissions.contains(Manifest.permission.READ_PHONE_STATE)
                ? View.VISIBLE : View.GONE);
        storage.setVisibility(deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ? View.VISIBLE : View.GONE);
        location.setVisibility(deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                ? View.VISIBLE : View.GONE);
        final AlertDialog dialog = new AlertDialog.Builder(this).setCancelable(false).setView(inflate).create();
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Cancel leaves the splash screen without requesting anything.
                WelcomeActivity.this.finish();
            }
        });
        inflate.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                requestPermission();
            }
        });
        dialog.show();
    }

    /**
     * 显示动画
     */
    private void animaShow() {
        // Fades the welcome view from fully transparent to opaque over 500 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        findViewById(R.id.welcome).startAnimation(alphaAnimation);
    }

    /**
     * 动画开始
     */
    private void animaStart(Class activityClass) {
        startActivity(new Intent(this, activityClass));
        // Finishing right after the start keeps the splash screen out of the back stack;
        // overridePendingTransition must follow startActivity/finish for the fade to apply.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
