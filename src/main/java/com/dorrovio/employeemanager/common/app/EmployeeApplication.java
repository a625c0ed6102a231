/*
 * Application entry that defers most SDK setup until the privacy prompt is accepted. onCreate
 * stores the singleton and runs init only when the saved isCheckPrivacy flag is true. init then
 * sets up, in order, the X5 web kernel, analytics and sharing keys, the upload client, a
 * background keep-alive service, runtime base-URL switching, a foreground counter, the local
 * database, crash reporting and push registration. Logging out unbinds push for a logged-in user,
 * clears login data, opens the login screen and closes every stacked activity.
 */
package com.dorrovio.employeemanager.common.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;

import com.dorrovio.employeemanager.greendao.GreenDaoManager;
import com.dorrovio.employeemanager.jiguang.NotificationCollectorMonitorService;
import com.dorrovio.employeemanager.module.sign.activity.LoginActivity_new;
import com.dorrovio.employeemanager.push.MyPushUtils;
import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.config.AppConfig;
import com.dorrovio.jiesoneframe.crash.CrashHandler;
import com.dorrovio.jiesoneframe.stack.ActivityStack;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.utils.SPUtils;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.socialize.PlatformConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.leolin.shortcutbadger.ShortcutBadger;

public class EmployeeApplication extends FraApplication {

    private Context mContext;
    /**
     * Number of activities started but not yet stopped; 0 means the app is in the background.
     * Counting begins only once init has registered the lifecycle callbacks.
     */
    private int mCount;//activity的创建数量
    /**
     * Assigned only in initUploadManager, so it stays null until init has run.
     */
    public static UploadManager uploadManager;
    /**
     * Set in onCreate, so getInstance returns null only before the framework has created the
     * application.
     */
    public static EmployeeApplication instance;

    public static EmployeeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        instance = this;

        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        // The flag defaults to false, so on a first launch nothing below runs until init is called
        // from elsewhere.
        Boolean isCheckPrivacy = (Boolean) SPUtils.get(this, "isCheckPrivacy", false);
        if (isCheckPrivacy) {
            init();
        }
    }

    /**
     * 必须同意用户协议，也必须点击同意才可以运行的代码
     */
    public void init() {

        initX5Environment();
        initUmeng();
        initUploadManager();

        //后台轮询
        com.xdandroid.hellodaemon.DaemonEnv.initialize(this, NotificationCollectorMonitorService.class, 6 * 60 * 1000);
        NotificationCollectorMonitorService.shouldStop = false;
        com.xdandroid.hellodaemon.DaemonEnv.startServiceMayBind(NotificationCollectorMonitorService.class);
        //公共地址修改方案
        RetrofitUrlManager.getInstance().putDomain("commonAPI", ApiClient.HOST);
        RetrofitUrlManager.getInstance().setDebug(AppConfig.DEBUG);
        RetrofitUrlManager.getInstance().startAdvancedModel(ApiClient.HOST);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A start counter is used because the next activity starts before the previous one
                // stops, so moving between screens never drops the count to 0.
                mCount++;
                //如果mCount==1，说明是从后台到前台
                if (mCount == 1) {
                    LogUtils.e("从后台到前台");
                    // Returning to the foreground clears the saved unread count and the launcher
                    // badge. On Android 8 and above this goes through a notification with badge
                    // number 0, and below that through ShortcutBadger. Nothing happens when the
                    // count is already 0.
                    int messageCount = (int) SPUtils.get(mContext, "message_count", 0);
                    if (messageCount > 0) {
                        //清除省略数量的值
                        SPUtils.put(mContext, "message_count", 0);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            sendIconNumNotification();
                        } else {
                            ShortcutBadger.removeCount(mContext);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Paired with onActivityStarted; reaching 0 only logs the switch to the
                // background.
                mCount--;
                if (mCount == 0) {
                    //如果mCount==0，说明是前台到后台
                    LogUtils.e("从前台到后台");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        initGreenDao();
        initCrashReport();

        //开始注册推送
        MyPushUtils.instance().initPush();
    }

    private void initUploadManager() {
        // Uploads are split into 256 × 1024 = 262144-byte chunks, with a 30 s connect timeout and
        // a 90 s response timeout. The null recorders mean no record of uploaded chunks is kept
        // between attempts.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)         // 分片上传时，每片的大小
                .connectTimeout(30)           // 连接超时，缩短时间，快速打断重连
                .responseTimeout(90)           // 服务器响应超时，缩短时间，快速打断重连
                .recorder(null)           // recorder分片上传时，已上传片记录器
                .recorder(null, null)    // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                .build();
// 重用uploadManager一般地，只需要创建一个uploadManager对象
        uploadManager = new UploadManager(config);
    }

    private void initUmeng() {
        // Analytics debug mode follows AppConfig.DEBUG. The SDK's own capture of uncaught
        // exceptions is off, and crash text reaches it instead through UmengEventReporter,
        // returned by createCrashHandler.
        com.umeng.analytics.MobclickAgent.setDebugMode(AppConfig.DEBUG);
        com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(false);
        com.umeng.analytics.MobclickAgent.setScenarioType(this, com.umeng.analytics.MobclickAgent.EScenarioType.E_UM_NORMAL);
        com.umeng.commonsdk.UMConfigure.init(EmployeeApplication.getInstance(), "YOUR_UMENG_APP_KEY", "umeng", 1, "");
        com.umeng.commonsdk.UMConfigure.setLogEnabled(AppConfig.DEBUG);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    }

    /**
     * 加载X5内核
     */
    public void initX5Environment() {
        // Any exception during kernel setup is only logged and does not stop the rest of init.
        try {
            // 在调用TBSX5Webview类之前调用，完成webview初始化
            QbSdk.setDownloadWithoutWifi(true);

            // Kernel downloads are allowed on mobile data too; this setting is applied before
            // initialisation starts.
            QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {

                @Override
                public void onViewInitFinished(boolean b) {
                    LogUtils.e("@@加载内核是否成功:" + b);
                    // When the X5 kernel failed to load, a listener is installed and a download is
                    // started if one is needed. When the download finishes, initX5Environment runs
                    // again so the new kernel can load. Only download progress is logged.
                    if (!b) {
                        QbSdk.setTbsListener(new TbsListener() {
                            @Override
                            public void onInstallFinish(int i) {

                            }

                            @Override
                            public void onDownloadProgress(int i) {
                                LogUtils.e("@@加载内核下载进度:" + i);
                            }

                            @Override
                            public void onDownloadFinish(int i) {
                                initX5Environment();
                            }
                        });
                        //下面这两行代码主动下载SDK
                        boolean needDownload = TbsDownloader.needDownload(getApplicationContext(), TbsDownloader.DOWNLOAD_OVERSEA_TBS);
                        LogUtils.e("@@加载内核是否需要下载:" + needDownload);
                        if (needDownload) {
                            TbsDownloader.startDownload(getApplicationContext());
                        }
                    }
                }

                @Override
                public void onCoreInitFinished() {

                }
            });

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * The framework's crash handling goes to UmengEventReporter.
     */
    @Override
    public CrashHandler createCrashHandler() {
        return new UmengEventReporter();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here, before any class in a secondary dex file can be loaded.
        super.attachBaseContext(base);
        // MultiDex 分包
        MultiDex.install(base);
    }

    /**
     * Push unbinding reads the login info, so it must run before clearLoginInfo. The login screen
     * starts before finishAll empties the stack, and NEW_TASK is required because the start comes
     * from the application context.
     */
    @Override
    public void logOut() {
        // 如果登录状态判断成已登录状态，则执行
        logoutPushIfLoggedIn();
        LoginInfoManager.getInstance().clearLoginInfo();
        getInstance().startActivity(new Intent(getInstance(), LoginActivity_new.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ActivityStack.getInstance().finishAll();
    }

    /**
     * 如果用户已登录则解除推送绑定
     */
    private static void logoutPushIfLoggedIn() {
        // A missing login object, result or employee id all count as not logged in. The
        // empty-string fallback sends each of them to the early return.
        String empId = (LoginInfoManager.getInstance().getLoginInfo() == null || LoginInfoManager.getInstance().getLoginInfo().getResult() == null
                || LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId() == null) ? "" : LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId();
        if (TextUtils.isEmpty(empId)) {
            return;
        }
        MyPushUtils.instance().logoutPush();
    }

    /**
     * Builds a notification only to hand it to the badge library with count 0. Returns early if
     * the notification service is unavailable.
     */
    private void sendIconNumNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            com.tot.badges.IconBadgeNumManager badgeCounter = new com.tot.badges.IconBadgeNumManager();
            NotificationManager manager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
            if (manager == null) {
                return;
            }
            // The builder is created with channel id "1", but setChannelId below switches it to
            // the notice channel before build.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "1");
            int icon = mContext.getApplicationInfo().icon;
            builder.setSmallIcon(icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("您有新的消息了")
                    .setContentText("")
                    .setTicker("ticker")
                    .setAutoCancel(true)
                    .setNumber(0);
            // Creating a channel with an existing id keeps the existing one, so repeating this on
            // every return to the foreground adds no channels.
            NotificationChannel channel = new NotificationChannel("notice", "工单消息", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channel.getId());
            Notification notification = builder.build();
            builder.setPublicVersion(notification);
            try {
                // Badge number 0 is passed with the notification to clear the icon count. Failures
                // from the badge library are only printed.
                badgeCounter.setIconBadgeNum(FraApplication.getAppContext(), notification, 0);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    public void initGreenDao() {
        GreenDaoManager.getInstance().init(this);
    }

    public void initCrashReport() {
        // 获取当前包名
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        if ("com.dorrovio.employeemanager".equals(processName)) {
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);// 第3个参数是个一个开关，表示是否是在调试debug阶段，调试阶段设为true，正式发布后设置为false
        }
    }

    /**
     * Reads the process name from /proc/<pid>/cmdline, for example /proc/1234/cmdline. The name
     * ends in NUL characters, which trim removes because it strips everything up to U+0020. Any
     * read error returns null after the reader is closed.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
