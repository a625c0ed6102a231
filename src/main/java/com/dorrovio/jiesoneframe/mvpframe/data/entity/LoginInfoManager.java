/*
 * Keeps one shared holder of the signed-in user's LoginInfoBean, mirrored in LoginInfoPrefs
 * storage so it outlives any one instance. Saving updates memory and storage together, and reading
 * loads from storage on first use. Clearing wipes both and drops the shared instance, so the next
 * getInstance builds a fresh one.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import android.text.TextUtils;

import com.dorrovio.jiesoneframe.utils.LoginInfoPrefs;

public class LoginInfoManager {

    private static LoginInfoManager mLoginInfoManager;

    private LoginInfoPrefs sp_LoginInfo;
    private LoginInfoBean mLoginInfoBean;
    private String sessionKey;

    private LoginInfoManager() {
        sp_LoginInfo = new LoginInfoPrefs();
    }

    /**
     * Checks for an instance before and after taking the class lock, so the lock is taken only
     * while no instance exists yet.
     */
    public static LoginInfoManager getInstance() {
        if (mLoginInfoManager == null) {
            synchronized (LoginInfoManager.class) {
                if (mLoginInfoManager == null) {
                    mLoginInfoManager = new LoginInfoManager();
                }
            }
        }
        return mLoginInfoManager;
    }

    /**
     * 保存LoginInfoBean
     */
    public void saveLoginInfo(LoginInfoBean mLoginInfoBean) {
        // A null argument is ignored, which keeps the previous login in memory and in storage.
        if (mLoginInfoBean != null) {
            this.mLoginInfoBean = mLoginInfoBean;
            sp_LoginInfo.save(mLoginInfoBean);
        }
    }

    /**
     * 清空LoginInfoBean
     *
     */
    public void clearLoginInfo() {
        sp_LoginInfo.clear();
        mLoginInfoBean = null;
        // Only later getInstance calls see a new instance; code that kept this reference still
        // holds this object with its fields cleared.
        mLoginInfoManager = null;
        sessionKey = null;
    }

    /**
     * 获取LoginInfoBean
     */
    public LoginInfoBean getLoginInfo() {
        // Loads from storage only while nothing is cached, so after a save or an earlier load the
        // stored copy is not read again.
        if (mLoginInfoBean == null) {
            mLoginInfoBean = sp_LoginInfo.load();
        }
        return mLoginInfoBean;
    }
    /**
     * 获取帐户sessionKey
     */
    public String getSession() {
        if (TextUtils.isEmpty(sessionKey)) {
            getLoginInfo();
        }
        return sessionKey;
    }
}
