/*
 * Signs the current user into the JMessage instant-messaging service with the IM name and password
 * stored in the login info, and reports the outcome through a two-method callback. On success it
 * caches the password and the avatar file path before calling loginIMSuccess. Missing credentials
 * or a non-zero result code lead to loginIMFailed.
 */
package com.dorrovio.employeemanager.module.sign.model;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.utils.LoginCache;

import java.io.File;

public class LoginJIMController {

    public interface LoginJIMControllerCallBack {
        void loginIMSuccess();

        void loginIMFailed();
    }

    /**
     * The callback may be null, and every branch checks it before calling. Results arrive from the
     * SDK callback, except when the credentials are missing and failure is reported at once.
     */
    public static void loginJIM(final LoginJIMControllerCallBack callBack) {
        final String imnumber = LoginInfoManager.getInstance().getLoginInfo().getResult().getImName();
        final String imPassword = LoginInfoManager.getInstance().getLoginInfo().getResult().getImPwd();
        // The password is written as asterisks, so only the IM name reaches the log.
        LogUtils.e("JMessageClient---imnumber---" + imnumber + "----password---" + "******");
        if (!TextUtils.isEmpty(imnumber) && !TextUtils.isEmpty(imPassword)) {
            JMessageClient.login(imnumber, imPassword, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    LogUtils.e("JMessageClient---" + i + "----" + s);
                    // 0 is the SDK's success code; any other value is treated as failure.
                    if (i == 0) {
                        LoginCache.saveImPassword(imPassword);
                        File file = JMessageClient.getMyInfo().getAvatarFile();
                        if (file != null) {
                            LoginCache.saveAvatarPath(file.getAbsolutePath());
                        } else {
                            // Stores null when the account has no avatar file, rather than leaving
                            // the cached path unchanged.
                            LoginCache.saveAvatarPath(null);
                        }
                        if (callBack != null) {
                            callBack.loginIMSuccess();
                        }
                    } else {
                        if (callBack != null) {
                            callBack.loginIMFailed();
                        }
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.loginIMFailed();
            }
        }
    }
}
