/*
 * Base fragment that calls the subclass's initData() once the host activity exists, keeps a single
 * cancelable wait dialog, reports page start and end to MobclickAgent on resume and pause, and
 * unregisters itself from the default EventBus when its view is destroyed. TAG stays empty until
 * onCreate sets it to the runtime subclass name.
 */
package com.dorrovio.employeemanager.module.mvvmbase;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorrovio.employeemanager.Jchat.activity.fragment.JchatBaseFragment;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends JchatBaseFragment {

    public String TAG = "";
    private Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
    }


    //初始化数据
    public abstract void initData();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super so the view and host activity are ready; subclasses load their data
        // here each time this callback fires.
        initData();
    }


    public void showLoading(String msg) {
        // The previous dialog is closed first, so repeated calls leave only the newest one
        // referenced; its cancel listener just dismisses it.
        dismissLoading();
        loadingDialog = DialogUtils.showWaitDialog(getActivity(), msg, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, true);
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 友盟页面统计
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check lets subclasses that never registered reach this point without
        // calling unregister.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


}
