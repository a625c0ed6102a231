/*
 * Starts JPush, registers this device's registration id as an alias through
 * TagAliasOperatorHelper, and passes that id to MyPushUtils for upload. initPush has to run first,
 * because it stores the Context that the toast, network check and alias calls read.
 * clearAliasAndTags reuses setAlias with an empty alias and the delete flag set.
 */
package com.dorrovio.employeemanager.push.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.dorrovio.employeemanager.common.app.EmployeeApplication;
import com.dorrovio.employeemanager.push.MyPushUtils;
import com.dorrovio.employeemanager.push.PushBaseUtil;
import com.dorrovio.jiesoneframe.app.FraApplication;

public class JPushUtil extends PushBaseUtil {

    private String mRegId;

    public static JPushUtil instance() {
        return Helper.INSTANCE;
    }

    private static final class Helper {
        static final JPushUtil INSTANCE = new JPushUtil();
    }

    public void showToast(final String toast) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A toast needs a thread with a Looper, so this worker prepares one, shows the
                // toast, and then runs its loop, which blocks that thread.
                Looper.prepare();
                Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }).start();
    }

    public boolean isConnected() {
        ConnectivityManager conn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        // Returns false when there is no active network at all.
        return (info != null && info.isConnected());
    }

    @Override
    public void initPush(Context context) {
        super.initPush(context);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(mContext);
        mRegId = JPushInterface.getRegistrationID(mContext);
        Log.d("MY-PUSH", "JPush regid > "+mRegId);
        // The registration id just read is used as the alias; uploadUserInfo reads the id again
        // instead of using mRegId.
        setAlias(mRegId, false);
        uploadUserInfo();
    }

    public void setAlias(String alias, boolean idDelete) {
        // Push is resumed first if it was stopped, so the alias request is not made while push is
        // stopped.
        if (JPushInterface.isPushStopped(mContext)) {
            JPushInterface.resumePush(mContext);
        }
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // The shared sequence is raised before use, so each alias request is sent with a new
        // number.
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.action = 2;
        tagAliasBean.isAliasAction = false;
        tagAliasBean.alias = alias;
        TagAliasOperatorHelper.getInstance().setAliasAndTags(FraApplication.getInstance(), TagAliasOperatorHelper.sequence, tagAliasBean, idDelete);
    }

    public void uploadUserInfo() {
        // The id is read through EmployeeApplication's instance, not the stored mContext.
        MyPushUtils.instance().uploadUserInfo(JPushInterface.getRegistrationID(EmployeeApplication.getInstance()));
    }

    public void clearAliasAndTags() {
        setAlias("", true);
    }

}
