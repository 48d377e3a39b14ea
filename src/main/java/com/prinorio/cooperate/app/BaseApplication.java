/*
 * Application startup runs, in this order: utilities, console and file logging, crash reporting,
 * the user cache, CTTool, the chat helper, the shared EventBus with the generated index, the X5
 * web environment, push, and finally Fresco. CTTool.init must come before the bus is built,
 * because the builder reads CTTool.debug to decide whether subscriber exceptions are rethrown.
 * getDefault builds the same bus on demand if it is asked for before startup has made it. Push is
 * set up only in the main process and in its :channel process, which are found by matching the
 * current pid against the running processes.
 */
package com.prinorio.cooperate.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.prinorio.cooperate.MyEventBusIndex;
import com.prinorio.cooperate.cache.UserCache;
import com.prinorio.cooperate.main.MainActivity;
import com.prinorio.library.app.SApplicationMaster;
import com.prinorio.library.epush.EPush;
import com.prinorio.library.epush.core.OnPushMessageListener;
import com.prinorio.library.epush.core.OnPushRegisterListener;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.Flattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.carecluse.superutil.SuperUtils;
import com.github.carecluse.superutil.TimeUtils;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目baseApplication
 */
public class BaseApplication extends SApplicationMaster {

    /**
     * Created when the class loads, on the thread that creates the application, and passed to
     * CTTool as the shared handler.
     */
    public static Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        SuperUtils.init(getInstance());
        initLog();

        //初始化腾讯异常管理
        Bugly.init(getInstance(), "YOUR_BUGLY_APP_ID", false);
        //初始化用户信息本地缓存类
        UserCache.newInstance();
        //初始化CTTool
        CTTool.init(getInstance().getApplicationContext(), handler, false);

        //初始化环信
        ChatHelper.getInstance().initIm(getInstance());

        // The bus is built only when none exists, so a bus already made through getDefault is kept
        // rather than replaced.
        if (DEFAULT_BUS == null) {

            DEFAULT_BUS = org.greenrobot.eventbus.EventBus.builder()
                    .addIndex(new MyEventBusIndex())
                    .throwSubscriberException(CTTool.debug)
                    .build();
        }

        QbSdk.initX5Environment(getInstance().getApplicationContext(), null);

        initPush();

        Fresco.initialize(this);
    }

    private void initLog() {
        // Integer.MIN_VALUE is the lowest threshold, so every level is logged. Each record goes
        // both to logcat and to a file under the external storage root. Files roll over at 1024 *
        // 1024 * 4 = 4,194,304 bytes.
        XLog.init(
                new LogConfiguration.Builder()
                        //开关
                        .logLevel(Integer.MIN_VALUE)
                        //标识
                        .tag("CooperativeBusiness")
                        //显示线程
                        .t()
                        //方法栈
                        .st(2)
                        //边框
                        .b()
                        .build(),
                new Printer[]{new AndroidPrinter(),
                new FilePrinter.Builder(Environment.getExternalStorageDirectory().getPath() + "/" + "CooperativeBusiness" + "/")
                        .fileNameGenerator(new DateFileNameGenerator() {
                            @Override
                            public String generateFileName(int logLevel, long timestamp) {
                                // A new ThreadLocal is built on every call, so each name gets a
                                // fresh yyyy-MM-dd formatter in the default time zone. Records
                                // from the same local day therefore share one file.
                                SimpleDateFormat sdf = new ThreadLocal<SimpleDateFormat>() {
                                    @Override
                                    protected SimpleDateFormat initialValue() {
                                        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    }
                                }.get();
                                sdf.setTimeZone(TimeZone.getDefault());
                                return sdf.format(new Date(timestamp));
                            }
                        })
                        .backupStrategy(new FileSizeBackupStrategy(1024 * 1024 * 4))
                        .logFlattener(new Flattener() {
                            @Override
                            public CharSequence flatten(int logLevel, String tag, String message) {
                                String level = LogLevel.getShortLevelName(logLevel);
                                String now = TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss.SSS");
                                // Each record becomes one line of the form time|level|tag|message.
                                // The time is given to milliseconds and the level by its short
                                // name.
                                return now + "|" + level + "|" + tag + "|" + message;
                            }
                        })
                        .build()});
    }

    /**
     * Uses the same configuration as init and returns the one shared bus, creating it on first use
     * if init has not built it yet.
     */
    public static EventBus getDefault() {
        if (DEFAULT_BUS == null) {
            DEFAULT_BUS = EventBus.builder()
                    .addIndex(new MyEventBusIndex())
                    .throwSubscriberException(CTTool.debug)
                    .build();
        }
        return DEFAULT_BUS;
    }

    /**
     * 注册推送
     */
    private void initPush() {
        // If no running process matches this pid, the name is null. It then fails both checks
        // below and push setup is skipped.
        String processName = getCurrentProcessName();
        // The :channel process is the only process besides the main one that sets up push.
        String channelProcessName = "com.prinorio.cooperate".concat(":channel");
        //过滤掉不需要启动并无用的进程
        if ("com.prinorio.cooperate".equals(processName) || channelProcessName.equals(processName)) {
            EPush.init(getInstance(), new OnPushRegisterListener() {
                @Override
                public boolean onRegisterPush(int registerStatus, String token) {
                    // Returns true only when the status is 101; every other status returns false
                    // to EPush.
                    return registerStatus == 101;
                }
            });
            EPush.register();
            // A pushed message's custom content goes to the main screen.
            EPush.setOnPushMessageListener(new OnPushMessageListener() {
                @Override
                public void onPushMessage(String message) {
                    MainActivity.start(getInstance(), message);
                }
            });
        }
    }

    /**
     * 获取当前进程名
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Walks the running app processes and returns the name of the one whose pid equals ours;
        // it returns null if none matches.
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }
}
