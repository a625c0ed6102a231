/*
 * Receives JPush broadcasts, logs their extras, and routes each one by action. Custom messages and
 * received notifications pass the EXTRA payload to MyPushUtils. A tapped notification passes the
 * context and payload so MyPushUtils can open it. Registration, rich-push and connection actions
 * are only logged. Every intent's extras are first dumped through printBundle.
 */
package com.dorrovio.employeemanager.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dorrovio.employeemanager.push.MyPushUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;

public class JPushBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // printBundle and the branches below read from this bundle, so each path expects the
        // intent to carry extras.
        Bundle bundle = intent.getExtras();
        LogUtils.e("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtils.e("[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            String messge = bundle.getString("cn.jpush.android.MESSAGE");
            LogUtils.e("[MyReceiver] 接收到推送下来的自定义消息 : " + messge);
            // A custom message without an EXTRA entry is logged but not passed to MyPushUtils.
            if (bundle.containsKey("cn.jpush.android.EXTRA")) {
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                LogUtils.e("[MyReceiver] 接收到推送下来的自定义消息: " + extras);
                try {
                    Log.d("MY-PUSH", "极光 透传消息：" + bundle.getString("cn.jpush.android.EXTRA"));
                    // Any exception from the handler is caught and logged, so onReceive still
                    // returns normally.
                    MyPushUtils.instance().customMessage(bundle.getString("cn.jpush.android.EXTRA"));
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtils.e("[MyReceiver] 接收到推送下来的通知");
            LogUtils.e("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            Log.d("MY-PUSH", "极光 > 通知栏消息 > " + bundle.getString("cn.jpush.android.EXTRA"));
            // The payload is passed on even when EXTRA is absent, in which case getString gives
            // null.
            MyPushUtils.instance().receiveNotifiationMsg(bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.e("[MyReceiver] 用户点击打开了通知");
            Log.d("MY-PUSH", "极光 > 打开通知栏");
            MyPushUtils.instance().openNotifiation(context, bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtils.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // A missing connection flag reads as false, i.e. disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtils.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.e("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Reads each known key with its matching typed getter (an int for the notification id, a
     * boolean for the connection state) and every other key as a string. The EXTRA payload is
     * logged on its own and not appended, so the returned text leaves it out. Example: a bundle
     * holding NOTIFICATION_ID 7 and a title yields one line for the id with value 7 and one for
     * the title.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.e("This message has no Extra data");
                } else {
                    String json = bundle.getString("cn.jpush.android.EXTRA");
                    LogUtils.e(json);
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
