/*
 * Abstract activity base that gives every subclass the same setup. Setup covers EventBus and
 * JMessage registration, ActivityStack tracking, status bar colouring, optional edge swipe-back, a
 * shared loading dialog and page analytics. onCreate runs the base setup first and then calls
 * initData and initViews, so subclasses can rely on the dialog and TAG being ready there. An
 * EventBus message triggers a version check. When the check reports a higher server version,
 * storage permissions are requested and an update dialog is shown, and a forced update finishes
 * the activity if permission is refused. onDestroy undoes each registration made in onCreate.
 */
package com.dorrovio.jiesoneframe.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.imagesource.UpdateDialog;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.VersionUpdateBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.stack.ActivityStack;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframee.R;
import com.oubowu.slideback.widget.SlideBackLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxFragmentActivity {

    /**
     * Stays null for the four screens excluded in onCreate, so later uses must check it first.
     */
    public SlideBackLayout slideBackLayout;

    Dialog waitDialog;
    protected String TAG;
    /**
     * Created lazily on the first granted permission request and reused afterwards.
     */
    UpdateDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(getLayoutId());
        // Runs after setContentView so the window is already set up, and subclasses choose the
        // colour by overriding getStatusBarColor.
        applyStatusBarColor(getStatusBarColor());
        JMessageClient.registerEventReceiver(this);
        //压入栈
        ActivityStack.getInstance().push(this);
        // Holds the runtime subclass's simple name. It picks the screens that skip swipe-back and
        // names the page in analytics when the activity is destroyed.
        TAG = getClass().getSimpleName();

        //以下界面不需要侧滑返回功能
        if (!(TAG.contains("MainActivity_new") || TAG.contains("SplashActivity_new")
                || TAG.contains("StudyOnlineWebViewActivity") || TAG.contains("LoginActivity_new"))) {

            // Edge-only swipe-back with a 0.2 edge fraction and a 0.5 slide-out fraction. Each
            // slide callback hides the soft keyboard so it does not hang over the screen being
            // dismissed.
            slideBackLayout = com.oubowu.slideback.SlideBackHelper.attach(this, FraApplication.getActivityHelper(), new com.oubowu.slideback.SlideConfig.Builder()

                    .rotateScreen(false)

                    .edgeOnly(true)

                    .lock(false)

                    .edgePercent((float) 0.2)

                    .slideOutPercent((float) 0.5)

                    .create(), new com.oubowu.slideback.callbak.OnSlideListenerAdapter() {


                @Override
                public void onSlide(@FloatRange(from = 0.0, to = 1.0) float slideOffset) {
                    super.onSlide(slideOffset);
                    hideSoftKeyboard();
                }
            });
        }

        // Built once per activity before initData and initViews, so showWaitDialog can be called
        // from either without a null check.
        waitDialog = new Dialog(this, R.style.DialogNoTitleRoundCornerStyle);
        waitDialog.setOwnerActivity(this);
        View waitContentView = LayoutInflater.from(this).inflate(R.layout.dialog_wait_common_layout, null);
        waitDialog.setContentView(waitContentView);
        TextView textView = waitContentView.findViewById(R.id.dialog_content_tv);
        textView.setText("正在加载...");
        waitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }

        });

        // initData runs before initViews, so data prepared in the first is available when views
        // are bound.
        initData();
        initViews(savedInstanceState);
    }

    /**
     * 设置沉浸式效果
     */

    protected void applyStatusBarColor(@ColorInt int color) {
        // Below Android M nothing is changed, and the system's default status bar is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);
            // A light background gets the light-status-bar flag, which switches the icons to dark.
            // Either branch replaces all the decor view's other system UI visibility flags.
            if (isLightColor(color)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    private boolean isLightColor(@ColorInt int color) {
        // Threshold on relative luminance from 0 to 1. The default white 0xffffffff has luminance
        // 1.0, so it counts as light.
        return ColorUtils.calculateLuminance(color) >= 0.5; // 这数值通过自己去调节
    }

    @ColorInt
    protected int getStatusBarColor() {
        // Opaque white by default, which gives dark status bar icons under the check above.
        return 0xffffffff;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (this.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(this.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 重写 方法
     */
    public void initViews(Bundle savedInstanceState) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getSimpleName());
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    public void showWaitDialog() {
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void hideWaitDialog() {
        // hideWaitDialog can be called whether or not the dialog is showing.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        // Hides the keyboard while the window still has focus, before the superclass stops the
        // activity.
        hideSoftKeyboard();
        super.onStop();
        if (slideBackLayout != null) {
            slideBackLayout.isComingToFinish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same name as the page start recorded in onResume, because TAG equals
        // getClass().getSimpleName().
        com.umeng.analytics.MobclickAgent.onPageEnd(TAG);
        //弹出栈
        ActivityStack.getInstance().remove(this);
        // Mirrors the registrations in onCreate so no bus or receiver keeps a reference to the
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        JMessageClient.unRegisterEventReceiver(this);
    }


    //接收Evenbus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only this exact ctrl string starts a version check. The literal is the receiver of
        // equals, so a null ctrl is simply ignored.
        if ("APP_HANE_NEW_VERSION".equals(event.ctrl)) {
            checkAppVersion();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  // thread mode 设置为 UI 线程
    public void onEventMainThread(LoginStateChangeEvent event) {
        //被挤下线、密码修改、主动退出、用户删除等等事件
        LoginStateChangeEvent.Reason reason = event.getReason();
        // The JMessage logout happens for any reason that carries user info, but only the
        // user_logout reason shows the dialog below.
        if (event.getMyInfo() != null) {
            JMessageClient.logout();

        }
        switch (reason) {
            case user_logout:
                //处理用户登出事件
                new AlertDialog.Builder(BaseActivity.this)
                        .setTitle("提示: ")
                        .setMessage("您的账号在其他设备上登录")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog cannot be cancelled, so the only way out is this
                                // button, which logs out the whole application.
                                FraApplication.getInstance().logOut();
                            }
                        })
                        .show();
                break;
        }

    }

    public void checkAppVersion() {
        // Scheduling is applied first, and bindToLifecycle ends the subscription with the
        // activity. Errors and completion are deliberately left empty, so a failed check shows
        // nothing.
        ApiClient.createService(ApiService.class).checkAppUpdate()
                .compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object t) {
                        checkVersion((VersionUpdateBean) t);
                    }

                    public void checkVersion(VersionUpdateBean t) {
                        if (t.getResult().getVersionMes() != null) {
                            // The server version must be a decimal integer string comparable with
                            // the installed version code. For example, a server "12" against an
                            // installed 11 gives 12 > 11, and the dialog is shown.
                            int netCode = Integer.parseInt(t.getResult().getVersionMes().getVersionNum());
                            int appCode = PhoneUtils.getVersionCode();
                            if (netCode > appCode) {
                                showUpdateDialog(t);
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

    public void showUpdateDialog(final VersionUpdateBean t) {

        // The request emits a single Boolean, true only if both storage permissions are granted.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object result) {
                        Boolean granted = (Boolean) result;
                        if (granted) {
                            // The dialog keeps the first bean it was built with. A later call with
                            // a newer bean reuses the same dialog and its original data.
                            if (updateDialog == null) {
                                updateDialog = new UpdateDialog(BaseActivity.this, t);
                            }
                            if (!updateDialog.isShowing()) {
                                updateDialog.show();
                            }
                        } else {
                            // A refusal only ends the activity when the update is compulsory.
                            // Otherwise it does nothing at all.
                            if (t.getResult().getVersionMes().isVersionCompel()) {
                                ToastUtils.showToast("您没有授权相应权限，请在设置中打开授权");
                                finish();
                            }
                        }
                    }
                });
    }


}
