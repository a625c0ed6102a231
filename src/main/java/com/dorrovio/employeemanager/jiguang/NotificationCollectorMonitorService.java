/*
 * Keeps PushService running from a keep-alive work service. On creation, on each start command and
 * on every tick of a 10-second RxJava interval, it asks ActivityManager whether PushService runs
 * in this process. If it does not, it disables and then re-enables that component through
 * PackageManager. The interval subscription and the stop flag live in static fields, so the static
 * stopWork can end the timer and tell the base class to stop the service from anywhere in the app.
 * Disposing the subscription runs saveDataToDisk, which only prints a line.
 */
package com.dorrovio.employeemanager.jiguang;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import com.dorrovio.employeemanager.push.jpush.PushService;
import com.xdandroid.hellodaemon.AbsWorkService;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotificationCollectorMonitorService extends AbsWorkService {

    /**
     * Read by shouldStopService; stopWork sets it to true and nothing in this class sets it back
     * to false.
     */
    public static boolean shouldStop = false;
    /**
     * Static so that the static stopWork can dispose it; startWork stores the subscription here.
     */
    public static Disposable intervalDisposable;

    @Override
    public void onCreate() {
        super.onCreate();


        // Checks once at creation, before the first interval tick, which only arrives 10 seconds
        // later.
        ensureCollectorRunning2();// 检测 PushService 是否启动，如果没启动，就去启动

    }

    /**
     * 停止 定时任务
     */
    public static void stopWork() {
        // 　1. 设置好标志，  2. 并且， 停止掉 定时任务
        shouldStop = true;

        if (intervalDisposable != null) {
            // Disposing fires the doOnDispose callback, so saveDataToDisk runs here.
            intervalDisposable.dispose();
        }

        // Static helper inherited from the AbsWorkService base class, called after the timer is
        // gone.
        cancelJobAlarmSub();
    }

    /**
     * 是否 任务完成, 不再需要服务运行?
     *
     * @return 应当停止服务, true; 应当启动服务, false; 无法判断, null.
     */
    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return shouldStop;
    }

    /**
     * 任务是否正在运行?
     *
     * @return 任务正在运行, true; 任务当前不在运行, false; 无法判断, null.
     */
    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        // The field is null before startWork has run and disposed after stopWork, and both read as
        // not running.
        return intervalDisposable != null && (!intervalDisposable.isDisposed());
    }

    /**
     * 任务开始
     */
    @Override
    public void startWork(Intent intent, int flags, int startId) {
        // Observable.interval emits 0 after the first 10 seconds, then 1, 2 and so on, and each
        // value reaches onIntervalTick.
        Log.i("xxxxxxxxxxxxxxxxxxxxx", "检查磁盘中是否有上次销毁时保存的数据");

        // 每 10 秒检查一次 PushService 是否在运行
        this.intervalDisposable = Observable.interval(10, TimeUnit.SECONDS)
                .doOnDispose(() -> {
                    // 解绑时回调
                    saveDataToDisk();
                }).subscribe(aLong -> NotificationCollectorMonitorService.this.onIntervalTick(aLong));

    }

    // 只输出一条日志
    private static void saveDataToDisk() throws Exception {
        System.out.println("保存数据到磁盘。");


    }

    // 定时回调，aLong 为计数
    private void onIntervalTick(Long aLong) throws Exception {
        // aLong counts ticks from 0, so count = 5 is logged 60 seconds after startWork.
        Log.i("NotifiCollectorMonitor", "每 10 秒保存一次数据... count = " + aLong);


        ensureCollectorRunning2();// 始终保持 PushService 为 运行 状态
    }

    /**
     * 任务结束
     */
    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        stopWork();
    }

    @Override
    public IBinder onBind(Intent intent, Void alwaysNull) {
        return null;
    }



    @Override
    public void onServiceKilled(Intent rootIntent) {
        System.out.println("保存数据到磁盘。111111");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        ensureCollectorRunning2();// 始终保持 PushService 为 运行 状态

        // START_STICKY asks the system to recreate the service after it is killed, which runs this
        // check again.
        return START_STICKY;

    }


    /**
     * 这里确保 PushService 是运行 状态的
     */
    private void ensureCollectorRunning2() {


        ComponentName collectorComponent = new ComponentName(this, PushService.class);
        boolean collectorRunning = false;
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE as the limit keeps the returned list from being cut short.
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        // With no list there is nothing to check, so nothing is revived.
        if (runningServices == null) {
            Log.w("NotifiCollectorMonitor", "ensureCollectorRunning() runningServices is NULL");
            return;
        }
        for (ActivityManager.RunningServiceInfo service : runningServices) {
            if (service.service.equals(collectorComponent)) {
                // Only an instance in this app's own process counts as running; a PushService
                // entry with another pid leaves the flag false.
                if (service.pid == android.os.Process.myPid()) {
                    collectorRunning = true;
                }
            }
        }
        if (collectorRunning) {
            Log.d("NotifiCollectorMonitor", "ensureCollectorRunning: collector is running");
            return;
        }
        Log.d("NotifiCollectorMonitor", "ensureCollectorRunning: collector not running, reviving...");
        toggleNotificationListenerService2();
    }

    /**
     * 先禁用再启用 PushService 组件，让它重新启动
     */
    private void toggleNotificationListenerService2() {
        Log.d("NotifiCollectorMonitor", "toggleNotificationListenerService() called");
        ComponentName thisComponent = new ComponentName(this, PushService.class);

        PackageManager pm = getPackageManager();
        // Disabling and then enabling the same component, with DONT_KILL_APP so the app process is
        // not killed by either change.
        pm.setComponentEnabledSetting(thisComponent, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        pm.setComponentEnabledSetting(thisComponent, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }


}
