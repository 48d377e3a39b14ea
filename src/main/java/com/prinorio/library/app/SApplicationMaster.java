/*
 * Application class that stores itself as a static instance on creation and starts shared services
 * in order: screen density, the HTTP helper's context, xUtils, the database helper, a utility
 * library and the AlertServer service, then opens the "COMMON" preferences. It also offers
 * preference helpers, a push check on the "custom" key, and a list of open activities that
 * finishAll closes. getInstance returns null until onCreate runs, and the preference methods need
 * initApis to have finished.
 */
package com.prinorio.library.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.prinorio.library.api.AsyncHttp;
import com.prinorio.library.api.DbUtil;
import com.prinorio.library.eventbus.NoticeAction;
import com.github.carecluse.superutil.SuperUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

/**
 * <p>项目的配置
 */
public class SApplicationMaster extends Application {

    private boolean isDebug;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before initApis, because the helpers there receive instance as their context.
        instance = this;
        this.isDebug = isDebug;
        initApis();
    }

    private static SApplicationMaster instance;

    public static SApplicationMaster getInstance() {
        return instance;
    }

    private void initApis() {
        // Stored in a static so dpToPx can convert without reading the display again.
        DENSITY = getResources().getDisplayMetrics().density;

        AsyncHttp.setContext(instance);
        x.Ext.init(instance);
        x.Ext.setDebug(isDebug); // 输出debug日志
        //初始化db操作
        DbUtil.getInstance();

        SuperUtils.init(instance);

        Intent alertServer=new Intent(instance, AlertServer.class);
        // AlertServer must be running before AlertServer.show is called, since show reads its
        // static instance.
        startService(alertServer);

        sharedPreferences = getSharedPreferences("COMMON", MODE_PRIVATE);

        shortData = new HashMap<>();
    }

    /**
     * 屏幕密度
     */
    private static float DENSITY;

    public int dpToPx(int dp) {
        // Truncates toward zero: 15 dp at density 1.5 gives 22.5, stored as 22.
        return (int) (dp * DENSITY);
    }


    public long backTime;

    protected static EventBus DEFAULT_BUS;

    private SharedPreferences sharedPreferences;

    public HashMap<String, Object> shortData;

    public boolean pushActionOver() {
        // When "custom" is non-empty, every key in the file is cleared, including values saved
        // through preferencesSave.
        String extra = sharedPreferences.getString("custom", "");
        if (!TextUtils.isEmpty(extra)) {
            sharedPreferences.edit().clear().apply();
            return true;
        } else {
            return false;
        }
    }


    public void checkPushAction() {
        String extra = sharedPreferences.getString("custom", "");
        // Posts only when DEFAULT_BUS is set, and leaves the key in place, so each call posts
        // again until pushActionOver clears it.
        if (!TextUtils.isEmpty(extra) && DEFAULT_BUS!=null)
            DEFAULT_BUS.post(new NoticeAction(extra));
    }

    public void preferencesSave(String key,String value){
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String preferencesGet(String key,String key_def){
        return sharedPreferences.getString(key,key_def);
    }

    public void preferencesSaveInt(String key,int value){
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public int preferencesGetInt(String key,int key_def){
        return sharedPreferences.getInt(key,key_def);
    }


    /**
     * Filled in open order by activities such as DialogActivity, which add themselves in onCreate
     * and remove themselves in onDestroy.
     */
    private ArrayList<Activity> openActivities=new ArrayList<>();

    public void openActivity(final Activity activity){
        openActivities.add(activity);
    }

    public void closeActivity(Activity activity){
        openActivities.remove(activity);
    }

    public void finishAll() {
        try {
            // Any exception ends the loop silently, leaving the remaining activities open.
            for (Activity activity : openActivities){
                if (!activity.isFinishing())
                    activity.finish();
            }
        } catch (Exception e) {}
    }
}
