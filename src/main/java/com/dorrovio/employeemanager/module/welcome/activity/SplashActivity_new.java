/*
 * Splash screen that decides whether to resume a saved session or send the user to login, after
 * checking the network, privacy consent, permissions and app version. initData registers a
 * connectivity receiver and the event bus. Then onResume, a "NetStatus" event or a dev-mode host
 * choice calls proceedAfterPrivacy, and startupRequested makes sure this happens only once. After
 * consent, the start image loads and permissions are requested, and their result leads to
 * checkAppVersion. A newer server version opens the update dialog; otherwise a five-second
 * countdown runs. When the countdown ends or is skipped, checkLoginState silently logs in again
 * with the stored credentials, or falls back to the login screen.
 */
package com.dorrovio.employeemanager.module.welcome.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.config.AppConfig;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.MyBaseActivity;
import com.dorrovio.employeemanager.common.app.EmployeeApplication;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.common.x5webview.X5WebViewActivity;
import com.dorrovio.employeemanager.map.LocationHelper;
import com.dorrovio.employeemanager.module.home.activity.MainActivity_new;
import com.dorrovio.employeemanager.module.sign.activity.LoginActivity_new;
import com.dorrovio.employeemanager.module.sign.model.LoginJIMController;
import com.dorrovio.employeemanager.module.welcome.dialog.PrivacyDialog;
import com.dorrovio.employeemanager.push.MyPushUtils;
import com.dorrovio.employeemanager.push.hpush.HPushUtil;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.imagesource.UpdateDialog;
import com.dorrovio.jiesoneframe.mvpframe.CacheHelper;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.StartPageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.VersionUpdateBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.LoginCache;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.SPUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SplashActivity_new extends MyBaseActivity {
    @BindView(R.id.iv_launcher)
    ImageView ivLauncher;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.app_splash)
    ImageView appSplash;
    @BindView(R.id.selectUrlLayout)
    LinearLayout selectUrlLayout;
    @BindView(R.id.custemApiEd)
    EditText custemApiEd;
    /**
     * Registered in initData before the early-finish check and unregistered unconditionally in
     * onDestroy, so every path that reaches onDestroy must have registered it first.
     */
    NetUtils.NetWorkStateReceiver netStateReceiver;
    /**
     * Created lazily by startCountdown and reused on later starts; cancelled by the skip tap and
     * in onDestroy so that onFinish cannot fire twice or after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * 版本更新信息
     */
    private VersionUpdateBean versionUpdateBean;
    /**
     * 下载更新dialog
     */
    private UpdateDialog updateDialog;
    /**
     * rxPermission
     */
    protected RxPermissions rxPermissions;
    Intent serviceIntent;

    /**
     * Set to true just before the first proceedAfterPrivacy call, from whichever trigger fires
     * first (onResume, a network event or setApiUrl), so the startup flow never runs twice; it is
     * never reset.
     */
    private boolean startupRequested = false;
    /**
     * False in dev mode until setApiUrl picks a host, so connectivity events cannot start the flow
     * against a host that has not been chosen yet.
     */
    private boolean netCheckEnabled = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_new;
    }

    @Override
    protected void initData() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must happen before any use of the bound views, starting with tvDaojishi just
        // below.
        ButterKnife.bind(this);
        //注册广播接收网络状态变化
        netStateReceiver = new NetUtils.NetWorkStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netStateReceiver, intentFilter);

        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // The guard avoids registering twice, which the event bus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Skip tap: the timer is cancelled first so that onFinish does not call checkLoginState a
        // second time.
        tvDaojishi.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                checkLoginState();
            }
        });

        //已有实例被带到前台时直接finish
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // The return skips the version label and host setup; onDestroy still unregisters the
            // receiver and the event bus registered above.
            finish();
            return;
        }
        // Label example: a version name of "2.1.0" gives the app name followed by "V
        // 2.1.0智慧物业云平台".
        tvAppVersion.setText(getResources().getString(R.string.app_name) + "V" + " " + PhoneUtils.getVersionName(PhoneUtils.getContext()) + "智慧物业云平台");
        ApiClient.onCreate();
        if (!AppConfig.devMode) {
            //非开发模式隐藏API地址选择
            selectUrlLayout.setVisibility(View.GONE);
        } else {
            // In dev mode onResume never starts the flow and network events are ignored, so only
            // setApiUrl can start startup.
            netCheckEnabled = false;
            selectUrlLayout.setVisibility(View.VISIBLE);
            custemApiEd.setText(LoginCache.getCustomApiUrl());
        }
    }

    /**
     * Clears the stored login info and logs out of push before opening login, so a failed silent
     * login leaves no stale credentials. finish() keeps the splash out of the back stack.
     */
    public void goToLogin() {
        LoginInfoManager.getInstance().clearLoginInfo();
        MyPushUtils.instance().logoutPush();
        Intent loginIntent = new Intent(this, LoginActivity_new.class);
        startActivity(loginIntent);
        finish();
    }

    public void goToMain() {
        Intent mainIntent = new Intent(this, MainActivity_new.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
        // Normal startup path. If the device is offline here, the NetStatus event handler starts
        // the flow once connectivity returns.
        if (!AppConfig.devMode && NetUtils.isConnected(this) && !startupRequested) {
            startupRequested = true;
            proceedAfterPrivacy();
        }
    }


    //网络恢复且尚未启动时继续启动流程
    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if ("NetStatus".equals(event.ctrl)) {
            // All three conditions are needed: connectivity, a chosen host (netCheckEnabled), and
            // no earlier start.
            if (NetUtils.isConnected(this) && netCheckEnabled && !startupRequested) {
                startupRequested = true;
                proceedAfterPrivacy();
            }
        }
    }

    public void requestPermission() {
        // RxPermissions emits one combined boolean that is true only when every listed permission
        // is granted. Both outcomes go on to checkAppVersion, so the startup flow never stalls on
        // a denial, but location tracking starts only on a full grant.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onPermissionResult((Boolean) o);
                    }

                    public void onPermissionResult(Boolean permission) {
                        if (permission) {
                            //权限通过再检查更新
                            checkAppVersion();
                            LocationHelper.getInstance().startLocation();
                        } else {
                            showToast("您没有授权相应权限，请在设置中打开授权");
                            checkAppVersion();
                        }
                    }
                });
    }

    @Override
    public void checkAppVersion() {
        // The server's versionNum is parsed as an int and compared with the installed version
        // code. For example, server "35" against local 34 opens the update dialog. An equal or
        // lower number, any missing field, or a request error starts the countdown instead.
        ApiClient.createService(ApiService.class).checkAppUpdate()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleVersion((VersionUpdateBean) o);
                    }

                    public void handleVersion(VersionUpdateBean versionUpdateBean) {
                        if (null != versionUpdateBean.getResult() && null != versionUpdateBean.getResult().getVersionMes() && null != versionUpdateBean.getResult().getVersionMes().getVersionNum()
                                && Integer.parseInt(versionUpdateBean.getResult().getVersionMes().getVersionNum()) > PhoneUtils.getVersionCode()) {
                            showUpdateDialog(versionUpdateBean);
                        } else {
                            startCountdown();
                        }
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        startCountdown();
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    public void loadStartPage() {
        // Shows only the first image in the page list. A null result, an empty list or an error
        // leaves the splash's default image in place. This runs from proceedAfterPrivacy and also
        // from setApiUrl.
        ApiClient.createService(ApiService.class).getStartPage()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        showStartPage((StartPageBean) o);
                    }

                    public void showStartPage(StartPageBean bean) {
                        if (bean.getResult() != null && bean.getResult().getPageList() != null) {
                            if (bean.getResult().getPageList().size() > 0) {
                                ImageLoader.loadImage(SplashActivity_new.this, bean.getResult().getPageList().get(0).getImageUrl(), appSplash);
                            }
                        }
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customOnError(Throwable e) {

                    }
                });
    }

    @Override
    public void showUpdateDialog(VersionUpdateBean versionUpdateBean) {
        this.versionUpdateBean = versionUpdateBean;
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        onPermissionResult((Boolean) o);
                    }

                    public void onPermissionResult(Boolean permission) {
                        if (permission) {
                            // The dialog is built once and reused, so it keeps the bean it was
                            // first created with; the field assigned above is what the dismiss
                            // listener reads.
                            if (updateDialog == null) {
                                updateDialog = new UpdateDialog(SplashActivity_new.this, versionUpdateBean);
                            }
                            if (!updateDialog.isShowing()) {
                                updateDialog.show();
                            }
                            updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // A forced update never starts the countdown on dismiss, so
                                    // the user cannot get past the splash.
                                    if (!SplashActivity_new.this.versionUpdateBean.getResult().getVersionMes().isVersionCompel()) {
                                        startCountdown();
                                    }
                                }
                            });
                        } else {
                            if (versionUpdateBean.getResult().getVersionMes().isVersionCompel()) {
                                showToast("您没有授权相应权限，请在设置中打开授权");
                                finish();
                            } else {
                                startCountdown();
                            }
                        }
                    }
                });
    }

    /**
     * Makes the skip label visible and starts a 5000 ms timer that ticks every 1000 ms. Calling
     * start again on the reused timer restarts it from five seconds.
     */
    public void startCountdown() {
        tvDaojishi.setVisibility(View.VISIBLE);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 4999 ms left shows "4s" and 999 ms shows
                    // "0s".
                    tvDaojishi.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // The label is hidden before navigating, so the user cannot tap skip and
                    // trigger a second login check.
                    tvDaojishi.setVisibility(View.GONE);
                    checkLoginState();
                }
            };
        }
        countDownTimer.start();
    }

    public void checkLoginState() {
        // No saved login info means login is needed. Otherwise the stored phone and password are
        // sent again to refresh the session.
        LoginInfoBean loginInfoBean = LoginInfoManager.getInstance().getLoginInfo();

        if (loginInfoBean == null) {
            goToLogin();
        } else {
            login(loginInfoBean.getResult().getPhone(), loginInfoBean.getResult().getEmpPassword());
        }
    }

    public void login(String phone, String password) {
        // Sends phone and empPassword as the request body. On success, the fresh login info is
        // saved, the last phone is cached, the IM login is made, main opens, the push id is
        // refreshed and crash reports are tagged. Any error goes back to login, which clears the
        // stored info.
        RequestBody body = NetUtils.createRequestBody("phone", phone, "empPassword", password);
        ApiClient.createService(ApiService.class).userLoginMobile(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object o) {
                        handleLogin((LoginInfoBean) o);
                    }

                    public void handleLogin(LoginInfoBean loginInfoBean) {
                        LoginInfoManager.getInstance().saveLoginInfo(loginInfoBean);
                        // 保存上次登录的手机号
                        CacheHelper.get(EmployeeApplication.getInstance()).put("lastPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone());
                        LoginJIMController.loginJIM(null);
                        // goToMain finishes this activity, but the remaining statements in this
                        // callback still run.
                        goToMain();
                        MyPushUtils.instance().updateRegId();
                        // 设置为 手机号|empId
                        CrashReport.setUserId(loginInfoBean.getResult().getPhone() + "|" + loginInfoBean.getResult().getEmpId());
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        goToLogin();
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs the analytics pause with the onResume call; it is placed in onStop rather than
        // onPause.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here matters because the subscriber holds a reference to this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterReceiver(netStateReceiver);
        if (rxPermissions != null) {
            rxPermissions = null;
        }
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A dialog still showing is cancelled so its window does not outlive the activity.
        if (null != updateDialog && updateDialog.isShowing()) {
            updateDialog.cancel();
        }
        super.onDestroy();
    }


    private void proceedAfterPrivacy() {
        // Consent is stored under "isCheckPrivacy" and defaults to false, so a first launch always
        // shows the dialog. With consent, the start image loads and permissions are requested, and
        // when pushType is 2 the HPush token is fetched. The consent button repeats these same
        // steps.
        if (!((boolean) SPUtils.get(this, "isCheckPrivacy", false))) {
            //没有同意隐私须知
            showPrivacyDialog();
        } else {
            loadStartPage();
            requestPermission();
            if (MyPushUtils.instance().pushType == 2) {
                HPushUtil.instance().getPushToken(SplashActivity_new.this);
            }
        }
    }

    private void showPrivacyDialog() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        TextView tvTipsMsg = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);
        CheckBox checkBox = dialog.findViewById(R.id.check_box);
        dialog.show();
        String tipsMsg = this.getResources().getString(R.string.privacy_tips);
        String keyStr_1 = this.getResources().getString(R.string.privacy_tips_key1);
        String keyStr_2 = this.getResources().getString(R.string.privacy_tips_key2);
        // Both key phrases are located in the tips text, and each span covers from its start index
        // for the phrase's length. For example, a phrase found at index 10 with length 6 is styled
        // over 10 to 16.
        int start_1 = tipsMsg.indexOf(keyStr_1);
        int start_2 = tipsMsg.indexOf(keyStr_2);

        final SpannableString msp = new SpannableString(tipsMsg);
        // Each phrase gets a blue color, an 18dp size and a click that opens the agreement page in
        // the web view. EXCLUSIVE_INCLUSIVE means text inserted at the span's end would take the
        // style, but text inserted at its start would not.
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Blue)), start_1, start_1 + keyStr_1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.Blue)), start_2, start_2 + keyStr_2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(18, true), start_1, start_1 + keyStr_1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(18, true), start_2, start_2 + keyStr_2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity_new.this, X5WebViewActivity.class);
                intent.putExtra("webUrl", "http://www.company.example/regAgreement.html");
                intent.putExtra("title", "用户协议和隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉底部下滑线
                ds.setUnderlineText(false);
            }
        }, start_1, start_1 + keyStr_1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity_new.this, X5WebViewActivity.class);
                intent.putExtra("webUrl", "http://www.company.example/regAgreement.html");
                intent.putExtra("title", "用户协议和隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉底部下滑线
                ds.setUnderlineText(false);
            }
        }, start_2, start_2 + keyStr_2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets ClickableSpan receive taps. The transparent highlight
        // hides the default tap background.
        tvTipsMsg.setHighlightColor(Color.TRANSPARENT);
        tvTipsMsg.setMovementMethod(LinkMovementMethod.getInstance());
        tvTipsMsg.setText(msp);
        Display d = getWindowManager().getDefaultDisplay();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the display width; for example, 1080 px gives 864 px.
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit first dismisses the consent dialog and asks for confirmation. "再次查看"
                // reopens the same dialog, while "退出应用" stores consent as false and closes the
                // screen.
                dialog.dismiss();
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SplashActivity_new.this);
                alertDialog.setTitle("温馨提示")
                        .setMessage("我们非常重视对您个人信息的保护，承诺严格按照" + getResources().getString(R.string.app_name) + "隐私政策保护及处理您的信息，如不同意该政策，很遗憾我们将无法提供服务")
                        .setCancelable(true)
                        .setPositiveButton("再次查看", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialog.show();
                            }
                        }).setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        SPUtils.put(SplashActivity_new.this, "isCheckPrivacy", false);
                        finish();
                    }
                }).show();
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the checkbox is required; without it the tap only shows a toast and the
                // dialog stays open.
                if (!checkBox.isChecked()) {
                    showToast("请阅读并同意！");
                    return;
                }
                dialog.dismiss();
                // Saving the flag first means the next launch takes the consented branch of
                // proceedAfterPrivacy, with no dialog.
                SPUtils.put(SplashActivity_new.this, "isCheckPrivacy", true);
                //同意隐私政策后再初始化
                EmployeeApplication.getInstance().init();
                if (MyPushUtils.instance().pushType == 2) {
                    HPushUtil.instance().getPushToken(SplashActivity_new.this);
                }
                loadStartPage();
                requestPermission();
            }
        });
    }

    @OnClick({R.id.testUrlBtn, R.id.onlineBtn, R.id.custemBtn})
    public void onViewClicked(View view) {

        // Dev-mode host choices. A custom entry must be non-empty and start with "http". It is
        // saved so that initData pre-fills it on the next launch.
        switch (view.getId()) {
            case R.id.testUrlBtn:
                setApiUrl("http://test.company-test.example:9999/empApiV2/");
                break;
            case R.id.onlineBtn:
                setApiUrl("http://www.company.example/empApiV2/");
                break;
            case R.id.custemBtn:
                String custemApi = custemApiEd.getText().toString();
                if (TextUtils.isEmpty(custemApi) || !custemApi.startsWith("http")) {
                    showToast("请输入API地址！");
                    return;
                }
                LoginCache.saveCustomApiUrl(custemApi);
                setApiUrl(custemApi);
                break;
        }
    }

    public void setApiUrl(String url) {
        // Enables network-triggered startup, switches the API host, hides the selector and loads
        // the start image. The flow then starts right away if the device is online; if not, the
        // next NetStatus event starts it.
        netCheckEnabled = true;
        ApiClient.setHost(url);
        selectUrlLayout.setVisibility(View.GONE);
        loadStartPage();
        //如果有网络且没有启动再启动
        if (NetUtils.isConnected(this) && !startupRequested) {
            startupRequested = true;
            proceedAfterPrivacy();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
