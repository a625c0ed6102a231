/*
 * A tap on tv_share asks the server for the current version with checkAppUpdate. ShareHelper then
 * gets versionUrl, the app name, null and versionDesc as its four arguments. onActivityResult
 * forwards every result to UMShareAPI so the share SDK learns how the platform apps it opened
 * finished.
 */
package com.dorrovio.employeemanager.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.share.ShareHelper;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.VersionUpdateBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

/**
 * 分享: shares the app's download address (the newest version's, as the server gives it) on the
 * share board.
 */
public class MyShareActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("分享");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap starts a new checkAppUpdate request; nothing is kept between taps.
        findViewById(R.id.tv_share).setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                shareApp();
            }
        });
    }

    private void shareApp() {
        ApiClient.createService(ApiService.class).checkAppUpdate()
                .compose(RxSchedulers.<VersionUpdateBean>applySchedulers())
                .compose(this.<VersionUpdateBean>bindToLifecycle())
                .subscribe(new ResponseSubscriber<VersionUpdateBean>() {
                    @Override
                    public void customonNext(VersionUpdateBean bean) {
                        // When the server sends no versionMes, nothing is shared and no message is
                        // shown.
                        VersionUpdateBean.VersionMesBean version = bean.getResult().getVersionMes();
                        if (version != null) {
                            // The share board is opened only after the version answer arrives, on
                            // the thread chosen by applySchedulers.
                            new ShareHelper(MyShareActivity.this).shareToDefaultPlatforms(version.getVersionUrl(),
                                    getString(R.string.app_name), null, version.getVersionDesc());
                        }
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the share SDK gets the result whatever its requestCode.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
