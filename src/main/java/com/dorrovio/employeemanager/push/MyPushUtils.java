/*
 * A process-wide singleton that picks one push channel at startup and routes push events. initPush
 * chooses MPushUtil on MIUI, HPushUtil when canHuaWeiPush is true, or JPush otherwise, and stops
 * JPush when another channel is used. The choice is kept in pushType, which updateRegId,
 * logoutPush and receiveNotifiationMsg read later. Registration ids reach the server through
 * uploadUserInfo. Pass-through messages can force a logout, received notifications are rebroadcast
 * on EventBus, and opened notifications launch the matching screen.
 */
package com.dorrovio.employeemanager.push;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.app.EmployeeApplication;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.home.activity.MessageNoticeActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.JingYingFenXiWebViewActivity;
import com.dorrovio.jiesoneframe.stack.ActivityStack;
import com.dorrovio.employeemanager.module.welcome.activity.SplashActivity_new;
import com.dorrovio.employeemanager.push.hpush.HPushUtil;
import com.dorrovio.employeemanager.push.jpush.JPushUtil;
import com.dorrovio.employeemanager.push.mpush.MPushUtil;
import com.dorrovio.jiesoneframe.json.JsonUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PushCustomMessageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPushUtils {
    /**
     * Starts as JPush until initPush, or setDefultPush, sets the channel.
     */
    public int pushType = PUSH_TYPE_JPUSH;

    public static final int PUSH_TYPE_XM = 1;
    public static final int PUSH_TYPE_HW = 2;
    public static final int PUSH_TYPE_JPUSH = 3;
    /**
     * Set only in initPush; setDefultPush, logoutPush and receiveNotifiationMsg use it, so
     * initPush must run first.
     */
    private Context mContext;


    /**
     * The instance is created once, when Helper is first loaded, through the JVM's class
     * initialisation.
     */
    public static MyPushUtils instance() {
        return Helper.INSTANCE;
    }

    public void initPush() {
        mContext = EmployeeApplication.getInstance();
        // In any process other than the app's main one, this returns before any channel is set up,
        // and pushType keeps its previous value.
        if (!shouldInit()) {
            return;
        }
        if (SystemPropertyUtil.isMIUI()) {
            pushType = PUSH_TYPE_XM;
            MPushUtil.instance().initPush(mContext);
            // When another channel is used, JPush is stopped if it is running, so this method
            // leaves only one channel started.
            if (!JPushInterface.isPushStopped(mContext)) {
                JPushInterface.stopPush(mContext);
            }
        } else if (SystemPropertyUtil.canHuaWeiPush()) {
            pushType = PUSH_TYPE_HW;
            HPushUtil.instance().initPush(mContext);
            if (!JPushInterface.isPushStopped(mContext)) {
                JPushInterface.stopPush(mContext);
            }
        } else {
            pushType = PUSH_TYPE_JPUSH;
            JPushUtil.instance().initPush(mContext);
        }
    }

    public void setDefultPush() {
        pushType = PUSH_TYPE_JPUSH;
        JPushUtil.instance().initPush(mContext);
    }

    /**
     * True only when a running process has both this process's pid and the application's main
     * process name.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = mContext.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delegates to whichever channel initPush chose; any type other than MIUI or Huawei falls back
     * to JPush.
     */
    public void updateRegId() {
        if (pushType == PUSH_TYPE_XM) {
            MPushUtil.instance().uploadUserInfo();
        } else if (pushType == PUSH_TYPE_HW) {
            HPushUtil.instance().uploadUserInfo();
        } else {
            JPushUtil.instance().uploadUserInfo();
        }
    }

    /**
     * Allows one upload at a time. A call made while a save is pending is dropped, not queued, and
     * either callback clears the flag.
     */
    boolean isUpload = false;
    private PushViewMode mJPushViewMode;

    public void uploadUserInfo(String mRegId) {
        if (null == mJPushViewMode) {
            mJPushViewMode = new PushViewMode();
        }
        Log.d("MY-PUSH", " regid > " + mRegId);
        // With no logged-in employee the id is discarded, not kept, so the channel must upload
        // again after login.
        if (LoginInfoManager.getInstance().getLoginInfo() == null) {
            return;
        }
        if (TextUtils.isEmpty(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId())) {
            return;
        }
        if (isUpload) {
            return;
        }
        isUpload = true;
        mJPushViewMode.saveUserPushId(mRegId, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean data) {
                isUpload = false;
            }

            @Override
            public void loadFailed(String errorCode) {
                isUpload = false;
            }
        });
    }

    /**
     * The server logout always runs; clearing the JPush alias and tags and stopping JPush happen
     * only on the JPush channel.
     */
    public void logoutPush() {
        if (null == mJPushViewMode) {
            mJPushViewMode = new PushViewMode();
        }
        mJPushViewMode.logOut();
        if (pushType == PUSH_TYPE_JPUSH) {
            JPushUtil.instance().clearAliasAndTags();
            if (!JPushInterface.isPushStopped(mContext)) {
                JPushInterface.stopPush(mContext);
            }
        }
    }

    public void customMessage(String message) {
        LogUtils.d("推送透传：" + message);
        try {
            PushCustomMessageBean pushCustomMessageBean = JsonUtils.fromJsonSafe(message, PushCustomMessageBean.class);
            if (pushCustomMessageBean == null) {
                return;
            }
            // Type "1" logs the user out, but only when some activity is on the stack and the
            // current one is not the splash, index, login or change-password screen.
            if ("1".equals(pushCustomMessageBean.getPassThroughType())) {
                if (ActivityStack.getInstance().size() > 0 && ActivityStack.getInstance().currentActivity() != null) {
                    if (!"SplashActivity_new".equals(ActivityStack.getInstance().currentActivity().getClass().getSimpleName())) {
                        if (!"IndexActivity".equals(ActivityStack.getInstance().currentActivity().getClass().getSimpleName())) {
                            if (!"LoginActivity_new".equals(ActivityStack.getInstance().currentActivity().getClass().getSimpleName())) {
                                if (!"ModifyPasswordActivity_new".equals(ActivityStack.getInstance().currentActivity().getClass().getSimpleName())) {
                                    ToastUtils.showToast("您的账号在其他设备上登录!");
                                    // Login info is cleared before the activities are finished and
                                    // the application logs out.
                                    LoginInfoManager.getInstance().clearLoginInfo();
                                    ActivityStack.getInstance().finishAll();
                                    EmployeeApplication.getInstance().logOut();
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any parsing or logout error is printed and swallowed, and the app stays as it was.
            e.printStackTrace();
        }
    }

    public void receiveNotifiationMsg(String message) {
        try {
            PushCustomMessageBean pushCustomMessageBean = JsonUtils.fromJsonSafe(message, PushCustomMessageBean.class);
            if (pushCustomMessageBean == null) {
                return;
            }
            // A message without notifyType is dropped entirely: no event is posted and no
            // notification is shown.
            if (TextUtils.isEmpty(pushCustomMessageBean.getNotifyType())) {
                return;
            }
            // The whole bean is posted with ctrl "MessageFragment" for any subscriber that handles
            // it.
            EventBus.getDefault().post(new MessageEvent(pushCustomMessageBean, "MessageFragment"));

            // Only the Huawei channel builds a local notification here.
            if (pushType == PUSH_TYPE_HW) {
                createForegroundNotification(mContext, pushCustomMessageBean.getTitle(), pushCustomMessageBean.getContent(), pushCustomMessageBean.getNotifyType(), pushCustomMessageBean.getH5Url());
            }
        } catch (Exception e) {
        }
    }

    public void openNotifiation(Context context, String message) {
        LogUtils.e("[MyReceiver] 用户点击打开了通知");
        // An empty activity stack means no screen is open: the app is relaunched through the
        // splash screen and the message content is not used.
        int n = ActivityStack.getInstance().size();
        if (n == 0) {
            LogUtils.d("此时APP已经关闭，重新启动APP");
            // APP已经关闭
            context.startActivity(new Intent(context, SplashActivity_new.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } else {
            // APP未关闭
            LogUtils.d("此时APP未关闭");
            // With no login info, result or employee id, tapping the notification opens nothing.
            if (LoginInfoManager.getInstance().getLoginInfo() == null) {
                return;
            }
            if (LoginInfoManager.getInstance().getLoginInfo().getResult() == null) {
                return;
            }
            if (LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId() == null) {
                return;
            }
            try {
                PushCustomMessageBean pushCustomMessageBean = JsonUtils.fromJsonSafe(message, PushCustomMessageBean.class);
                if (pushCustomMessageBean == null) {
                    return;
                }
                // A non-empty h5Url takes priority over notifyType and opens the web view.
                if (!TextUtils.isEmpty(pushCustomMessageBean.getH5Url())) {
                    context.startActivity(new Intent(context, JingYingFenXiWebViewActivity.class).putExtra("webUrl", pushCustomMessageBean.getH5Url()).putExtra("onlyShowTitle", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
                if (TextUtils.isEmpty(pushCustomMessageBean.getNotifyType())) {
                    return;
                }
                Intent intent = null;
                // Types "1", "2", "3", "4" and "6" open the notice list with that type, and "7"
                // opens message notices; any other value, e.g. "5", opens nothing.
                switch (pushCustomMessageBean.getNotifyType()) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "6":
                        intent = new Intent(context, NoticeListActivity.class);
                        intent.putExtra("noticeType", pushCustomMessageBean.getNotifyType());
                        break;
                    case "7":
                        intent = new Intent(context, MessageNoticeActivity.class);
                        break;
                }
                if (intent != null) {
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets follow openNotifiation's rules, except that any type other than "7", including
     * unmapped ones, opens the notice list.
     */
    private static void createForegroundNotification(Context context, String title, String content, String notifyType, String webUrl) {
        String NOTIFICATION_CHANNEL_ID = "notification_channel_id_01";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android O (API 26) and later need a channel; creating it again with the same id on later
        // calls is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "消息通知", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("工单、工作、报修等消息通知");
            notificationChannel.setVibrationPattern(new long[]{1000, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder commonBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        commonBuilder.setSmallIcon(R.mipmap.ic_launcher);
        commonBuilder.setContentTitle(title);
        commonBuilder.setContentText(content);
        commonBuilder.setWhen(System.currentTimeMillis());
        commonBuilder.setAutoCancel(true);
        // Vibration and lights set on the builder apply below Android O; from O onward the
        // channel's settings apply.
        commonBuilder.setVibrate(new long[]{1000, 1000});
        commonBuilder.setLights(Color.BLUE, 1000, 1000);
        Intent intent = null;
        if (!TextUtils.isEmpty(webUrl)) {
            intent = new Intent(context, JingYingFenXiWebViewActivity.class).putExtra("webUrl", webUrl).putExtra("onlyShowTitle", true);
        } else if ("7".equals(notifyType)) {
            intent = new Intent(context, MessageNoticeActivity.class);
        } else {
            intent = new Intent(context, NoticeListActivity.class);
            intent.putExtra("noticeType", notifyType);
        }
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per target screen,
        // replacing its extras with those of the newest notification.
        commonBuilder.setContentIntent(
                (PendingIntent.getActivity(context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT)));
        // The fixed id 1002 makes each new notification replace the previous one.
        notificationManager.notify(1002, commonBuilder.build());
    }

    /**
     * Holder class for the lazily created singleton.
     */
    private static final class Helper {
        static final MyPushUtils INSTANCE = new MyPushUtils();
    }
}
