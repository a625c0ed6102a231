/*
 * Gets an HMS push token on Huawei devices and passes it to MyPushUtils for upload, switching to
 * the default push channel when no token can be obtained. getPushToken fetches the token on a
 * background thread and calls uploadToken. uploadToken stores the token and calls uploadUserInfo,
 * which starts another fetch while the token is still empty. The singleton's attempt counter and
 * isDefultPush flag are shared by these calls: the counter limits the retries, and the flag stops
 * uploads once the fallback is chosen.
 */
package com.dorrovio.employeemanager.push.hpush;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.dorrovio.employeemanager.push.MyPushUtils;
import com.dorrovio.employeemanager.push.PushBaseUtil;

public class HPushUtil extends PushBaseUtil {

    private Activity mActivity;

    public Activity getActivity() {
        return mActivity;
    }

    private static final String APP_ID = "YOUR_HUAWEI_APP_ID";
    private String mToken;
    private boolean isDefultPush = false;
    private int getPushTokenSize = 0;

    /**
     * The holder class is loaded on the first call, so the instance is created lazily, and the
     * JVM's class initialization makes it one shared instance.
     */
    public static HPushUtil instance() {
        return Helper.INSTANCE;
    }

    private static final class Helper {
        static final HPushUtil INSTANCE = new HPushUtil();
    }


    @Override
    public void initPush(Context context) {
        super.initPush(context);
        // Only the fallback flag is cleared here; getPushTokenSize keeps attempts counted before
        // this call.
        isDefultPush = false;
    }

    public void getPushToken(Activity activity) {
        if (activity != null) {
            mActivity = activity;
        }
        // At most five attempts, then fall back to the default push channel
        if (activity != null && getPushTokenSize <= 4) {
            // The counter is raised before the thread starts, so a failed or empty fetch still
            // uses up an attempt. A null activity goes straight to the fallback even when attempts
            // remain.
            getPushTokenSize += 1;
            new Thread() {
                @Override
                public void run() {
                    try {
                        String appId = APP_ID;
                        String token = HmsInstanceId.getInstance(activity).getToken(appId, "HCM");
                        Log.i(TAG, "get token:" + token);
                        // An empty token is dropped without a retry, and an ApiException is only
                        // logged; another attempt happens only when uploadUserInfo is called
                        // again.
                        if (!TextUtils.isEmpty(token)) {
                            HPushUtil.this.uploadToken(token);
                        }
                    } catch (ApiException e) {
                        Log.e(TAG, "get token failed, " + e);
                    }
                }
            }.start();
        } else {
            // Setting the flag makes every later uploadUserInfo call return at once.
            isDefultPush = true;
            MyPushUtils.instance().setDefultPush();
        }
    }

    public void uploadToken(String token) {
        this.mToken = token;
        Log.d(TAG, "get token:" + token);
        uploadUserInfo();
    }

    public void uploadUserInfo() {
        if (isDefultPush) {
            return;
        }
        if (TextUtils.isEmpty(mToken)) {
            // Retries with the last stored activity; if none was ever stored, this leads to the
            // fallback.
            getPushToken(getActivity());
        } else {
            MyPushUtils.instance().uploadUserInfo(mToken);
        }
    }

    public void stopPush() {

    }

}
