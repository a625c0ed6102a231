/*
 * Drives the login screen, where the user enters a phone number and either a password or an SMS
 * code, and the activity posts them to the matching login API. Two tabs switch between the
 * password row (llPassword) and the SMS row (llSMS). Whichever row is shown decides both whether
 * the login button is enabled and which login call runs. A successful response is stored through
 * LoginInfoManager first, because navigateToMain reads it back to cache the phone for next time
 * before opening the main screen. The SMS send button is locked by a 180-second countdown that
 * starts only after a send succeeds and is cancelled in onDestroy.
 */
package com.dorrovio.employeemanager.module.sign.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.MyBaseActivity;
import com.dorrovio.employeemanager.common.app.EmployeeApplication;
import com.dorrovio.employeemanager.module.home.activity.MainActivity_new;
import com.dorrovio.employeemanager.module.sign.model.LoginJIMController;
import com.dorrovio.employeemanager.push.MyPushUtils;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.CacheHelper;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.encrypt.PasswordEncryptUtils;
import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.RequestBody;

public class LoginActivity_new extends MyBaseActivity {

    /**
     * The view fields below are assigned by ButterKnife.bind in initData and are null before that
     * call. The listener fields declared further down may touch them only when they fire, which
     * happens after binding.
     */
    @BindView(R.id.tv_login_password)
    TextView tvLoginPassword;
    @BindView(R.id.tv_login_SMS)
    TextView tvLoginSMS;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_clear)
    ImageView ivPasswordClear;
    @BindView(R.id.iv_password_show)
    ImageView ivPasswordShow;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.et_SMS)
    EditText etSMS;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    @BindView(R.id.ll_SMS)
    LinearLayout llSMS;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_forget_password)
    Button btnForgetPassword;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.v_login_password)
    View vLoginPassword;
    @BindView(R.id.v_login_SMS)
    View vLoginSMS;

    // 明文密文标识
    boolean passwordVisible = false;

    // 输入框焦点
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only the focused input shows its clear icon, and only while it holds text. The other
            // input's icon is hidden, so the phone and password clear icons are never both shown
            // by this listener.
            if (v == etPhone && hasFocus) {
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ivPhoneClear.setVisibility(View.GONE);
                } else {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }
                ivPasswordClear.setVisibility(View.GONE);
            }
            if (v == etPassword && hasFocus) {
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ivPasswordClear.setVisibility(View.GONE);
                } else {
                    ivPasswordClear.setVisibility(View.VISIBLE);
                }
                ivPhoneClear.setVisibility(View.GONE);
            }
            // The SMS input has no clear icon of its own, so focusing it only hides the phone one.
            if (v == etSMS && hasFocus) {
                ivPhoneClear.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Runs 180 * 1000L ms, which is 180 s, and ticks every 1000 ms. The L suffix keeps the product
     * in long arithmetic.
     */
    CountDownTimer smsCountDownTimer = new CountDownTimer(180 * 1000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // 设置不可点击
            btnSendMsg.setClickable(false);
            // millisUntilFinished 当前剩余毫秒数
            // 设置按钮显示内容
            btnSendMsg.setText("已发送 " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // 设置可点击
            btnSendMsg.setClickable(true);
            // 设置按钮显示内容
            btnSendMsg.setText("获取验证码");
        }
    };
    /**
     * One watcher is shared by the phone, password and SMS inputs. Text set from code, such as
     * from the clear icons, fires it just like typing does.
     */
    TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any edit in any of the three inputs re-evaluates the login button, so the button
            // always reflects the currently visible mode.
            updateLoginButtonState();
            // The watcher does not tell which input changed, so it uses focus to decide which
            // clear icon to refresh, mirroring the focus listener's rule.
            if (etPhone.hasFocus()) {
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ivPhoneClear.setVisibility(View.GONE);
                } else {
                    ivPhoneClear.setVisibility(View.VISIBLE);
                }
            }
            if (etPassword.hasFocus()) {
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ivPasswordClear.setVisibility(View.GONE);
                } else {
                    ivPasswordClear.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initData() {

        // Binding must come first, because every later step reads the bound views.
        ButterKnife.bind(this);

        // 回填上次登录的手机号
        if (CacheHelper.get(EmployeeApplication.getInstance()).getAsString("lastPhone") != null) {
            etPhone.setText(CacheHelper.get(EmployeeApplication.getInstance()).getAsString("lastPhone"));
            // Places the caret after the prefilled number instead of at the start.
            etPhone.setSelection(etPhone.getText().toString().length());
        }


        etPhone.addTextChangedListener(inputTextWatcher);
        etPassword.addTextChangedListener(inputTextWatcher);
        etSMS.addTextChangedListener(inputTextWatcher);

        // 清除按钮
        ivPhoneClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher, which hides this icon again and disables login.
                etPhone.setText("");
            }
        });
        ivPasswordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.setText("");
            }
        });

        // 密码明文密文切换
        ivPasswordShow.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // passwordVisible tracks which transformation is active, so each click flips the
                // icon, the flag and the masking together.
                if (passwordVisible) {
                    ivPasswordShow.setImageResource(R.drawable.image_login_password_close);
                    passwordVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ivPasswordShow.setImageResource(R.drawable.image_login_password_open);
                    passwordVisible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Changing the transformation method resets the caret, so it is moved back to the
                // end of the text.
                etPassword.setSelection(etPassword.getText().toString().length());
            }
        });

        // 密码短信登录切换
        tvLoginPassword.setTextColor(getResources().getColor(R.color.text_normal));
        tvLoginPassword.setTextSize(24);
        tvLoginPassword.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        vLoginPassword.setVisibility(View.VISIBLE);
        tvLoginPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the password tab, dims the SMS tab to 18sp normal hint colour, and
                // shows only the password row.
                tvLoginPassword.setTextColor(getResources().getColor(R.color.text_normal));
                tvLoginPassword.setTextSize(24);
                vLoginPassword.setVisibility(View.VISIBLE);
                tvLoginPassword.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLoginSMS.setTextColor(getResources().getColor(R.color.text_normal_hint));
                tvLoginSMS.setTextSize(18);
                tvLoginSMS.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vLoginSMS.setVisibility(View.GONE);
                llPassword.setVisibility(View.VISIBLE);
                llSMS.setVisibility(View.GONE);
                // The visible row has just changed, so the button must be re-checked against the
                // newly active input.
                updateLoginButtonState();
            }
        });
        tvLoginSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the password tab handler, with the roles of the two tabs and rows
                // swapped.
                tvLoginSMS.setTextColor(getResources().getColor(R.color.text_normal));
                tvLoginSMS.setTextSize(24);
                vLoginSMS.setVisibility(View.VISIBLE);
                tvLoginSMS.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLoginPassword.setTextColor(getResources().getColor(R.color.text_normal_hint));
                tvLoginPassword.setTextSize(18);
                tvLoginPassword.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vLoginPassword.setVisibility(View.GONE);
                llPassword.setVisibility(View.GONE);
                llSMS.setVisibility(View.VISIBLE);
                updateLoginButtonState();
            }
        });

        // 获取短信验证码
        btnSendMsg.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // A send is requested only when the trimmed phone is non-empty. Otherwise a toast
                // asks for a valid number.
                if (checkPhoneNumValidity()) {
                    sendSmsCode(etPhone.getText().toString().trim());
                } else {
                    ToastUtils.showToast("请输入正确的手机号!");
                }
            }
        });

        // 登录
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown is true only if the SMS row and all of its ancestors are visible, so it
                // follows the tab handlers' visibility switches.
                if (llSMS.isShown()) {
                    if (checkPhoneNumValidity() && isSmsCodeValid()) {
                        loginWithSmsCode(etPhone.getText().toString().trim(), etSMS.getText().toString().trim());
                    }
                } else {
                    if (checkPasswordValidity()) {
                        loginWithPassword(etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
                    }
                }
            }
        });

        // 忘记密码
        btnForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ModifyPasswordActivity_new with a "title" extra of "重置密码".
                startActivity(new Intent(LoginActivity_new.this, ModifyPasswordActivity_new.class).putExtra("title", "重置密码"));
            }
        });

        etPhone.setOnFocusChangeListener(focusChangeListener);
        etPassword.setOnFocusChangeListener(focusChangeListener);
        etSMS.setOnFocusChangeListener(focusChangeListener);

        // 清除登录信息
        LoginInfoManager.getInstance().clearLoginInfo();

    }

    // 登录按钮是否可用
    public void updateLoginButtonState() {
        // The button is enabled only when the phone is non-empty and the visible mode's secret has
        // at least 6 characters. For example, a phone plus the password "abc12" (5 characters)
        // leaves it disabled, while "abc123" enables it.
        if (checkPhoneNumValidity()) {
            if (llPassword.isShown()) {
                if (checkPasswordValidity()) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            } else {
                if (isSmsCodeValid()) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        } else {
            btnLogin.setEnabled(false);
        }
    }

    // 输入密码的合法性
    public boolean checkPasswordValidity() {
        // The password is trimmed before measuring, so " abcde " counts as 5 characters and fails.
        // There is no upper bound or character rule.
        String s = etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(s)) {
            return false;
        }
        if (s.length() < 6) {
            return false;
        }
        return true;
    }

    // 验证码合法性
    public boolean isSmsCodeValid() {
        // Same rule as the password check: after trimming, at least 6 characters of any kind are
        // required.
        String s = etSMS.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        if (s.length() < 6) {
            return false;
        }
        return true;
    }

    // 请求短信验证码
    public void sendSmsCode(String phoneNum) {
        // The body carries the phone and the fixed smsType "login".
        RequestBody body = NetUtils.createRequestBody(
                "phone", phoneNum,
                "smsType", "login"
        );
        ApiClient.createService(ApiService.class)
                .sendSMS(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean o) {
                        ToastUtils.showToast("短信发送成功，请查阅");
                        // The countdown starts only on success. On error the message is toasted
                        // and the button stays clickable for another try.
                        if (smsCountDownTimer != null) {
                            smsCountDownTimer.start();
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

    // 检查手机号合法性
    public boolean checkPhoneNumValidity() {
        // The only check is that the trimmed value is non-empty, so any non-blank text counts as a
        // phone number.
        String phoneNum = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        // 可以判断电话格式
        return true;
    }

    // 密码登录
    public void loginWithPassword(String phoneNum, String password) {
        // The wait dialog is closed in both the success and the error callbacks.
        showWaitDialog();
        RequestBody body = NetUtils.createRequestBody(
                "phone", phoneNum,
                "empPassword", PasswordEncryptUtils.encrypt(password)
        );
        ApiClient.createService(ApiService.class)
                .userLoginMobile(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<LoginInfoBean>() {
                    @Override
                    public void customonNext(LoginInfoBean bean) {
                        hideWaitDialog();
                        // Saving must come before navigateToMain, which reads the phone back out
                        // of LoginInfoManager.
                        LoginInfoManager.getInstance().saveLoginInfo(bean);
                        // Tags crash reports with "phone|empId" from the login result.
                        CrashReport.setUserId(bean.getResult().getPhone() + "|" + bean.getResult().getEmpId());
                        navigateToMain();
                        MyPushUtils.instance().updateRegId();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    // 短信登录
    public void loginWithSmsCode(String phoneNum, String SMS) {
        showWaitDialog();
        // The body carries the phone and the trimmed SMS code under the key "randomCode".
        RequestBody body = NetUtils.createRequestBody(
                "phone", phoneNum,
                "randomCode", SMS
        );
        ApiClient.createService(ApiService.class)
                .userLoginSMS(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<LoginInfoBean>() {
                    @Override
                    public void customonNext(LoginInfoBean bean) {
                        hideWaitDialog();
                        // As with password login, the info is saved before navigating because
                        // navigateToMain depends on it.
                        LoginInfoManager.getInstance().saveLoginInfo(bean);
                        navigateToMain();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    // 进入主页
    public void navigateToMain() {
        // Precondition: LoginInfoManager already holds the new login, since its phone is read and
        // cached as "lastPhone" for the next prefill in initData.
        MyPushUtils.instance().updateRegId();
        CacheHelper.get(EmployeeApplication.getInstance()).put("lastPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone());
        // loginJIM is called here with a null argument.
        LoginJIMController.loginJIM(null);
        startActivity(new Intent(LoginActivity_new.this, MainActivity_new.class));
        // Finishing removes the login screen from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick or onFinish calls from touching the button after the
        // activity is destroyed.
        super.onDestroy();
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
    }
}
