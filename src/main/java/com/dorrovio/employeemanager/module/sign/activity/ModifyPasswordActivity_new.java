/*
 * Drives a screen where the user resets or changes a password using an SMS code. initData binds
 * the views and wires the handlers. The title passed in the launching intent picks between an
 * editable phone field and a masked hint built from the logged-in user's phone. Tapping the send
 * button validates the phone and calls sendSmsCode, whose success starts a 180-second countdown
 * that keeps the button disabled. Tapping submit runs submitPasswordChange, which checks the four
 * fields in order, sends the encrypted new password with the code, and logs the user out on
 * success. The countdown timer is shared by these paths and cancelled in onDestroy.
 */
package com.dorrovio.employeemanager.module.sign.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.encrypt.PasswordEncryptUtils;

import okhttp3.RequestBody;

public class ModifyPasswordActivity_new extends MyBaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_phonernumber)
    EditText etPhonernumber;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * Created once in initViews and reused for every send. It is started only after the server
     * accepts a send request, and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password_new;
    }

    @Override
    protected void initData() {
        // initViews binds the views, so nothing may touch the bound fields before this runs.
        initViews();
    }

    public void initViews() {
        // Must come first: it fills the @BindView fields that every following line uses.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The reset title shows the phone input. Any other title, including a missing extra, hides
        // it and prefills the field from the stored login, so the same submit path still reads a
        // phone number.
        if("重置密码".equals(title)){
            llPhone.setVisibility(View.VISIBLE);
            tvPhoneTip.setVisibility(View.GONE);
        }else {
            llPhone.setVisibility(View.GONE);
            tvPhoneTip.setVisibility(View.VISIBLE);
            String phone = LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone();
            // Keeps the first three characters and everything from the eighth on, so 13812345678
            // shows as 138****5678.
            tvPhoneTip.setText("请输入"+phone.substring(0,3)+"****"+phone.substring(7,phone.length())+"收到的验证码");
            etPhonernumber.setText(phone);
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.hideSoftKeyboard(ModifyPasswordActivity_new.this);
                ModifyPasswordActivity_new.this.finish();
            }
        });
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.hideSoftKeyboard(ModifyPasswordActivity_new.this);
                submitPasswordChange();
            }
        });
        btnSendMsg.setEnabled(true);
        // Runs 180000 ms with a tick every 1000 ms. The first tick fires right after start, and
        // that tick is what disables the button.
        countDownTimer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendMsg.setEnabled(false);
                // Integer division turns the milliseconds left into whole seconds, so 59500 ms
                // left shows 59s.
                btnSendMsg.setText("已发送 " + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btnSendMsg.setEnabled(true);
                btnSendMsg.setText("获取验证码");
            }
        };
        btnSendMsg.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Only checks that the trimmed number is non-empty and begins with 1 before
                // requesting a code.
                if (TextUtils.isEmpty(etPhonernumber.getText().toString().trim())) {
                    ToastUtils.showToast("请输入手机号码");
                } else if (!(etPhonernumber.getText().toString().trim().startsWith("1"))) {
                    ToastUtils.showToast("请正确输入手机号码");
                } else {
                    sendSmsCode(etPhonernumber.getText().toString().trim());
                }
            }
        });
    }

    public void sendSmsCode(String phone) {

        // Sends the same smsType value whichever title opened the screen.
        RequestBody requestBody = NetUtils.createRequestBody("phone", phone, "smsType", "login");
        // The wait dialog is hidden in both the success and the error callbacks; the completion
        // callback does nothing.
        showWaitDialog();
        ApiClient.createService(ApiService.class).sendSMS(requestBody).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new ResponseSubscriber<ResponseBean>() {

            @Override
            public void customonNext(ResponseBean responseBean) {
                hideWaitDialog();
                ToastUtils.showToast("验证码已发送成功");
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }

            @Override
            public void customOnError(Throwable e) {
                hideWaitDialog();
                ToastUtils.showToast(e.getMessage());
                if (countDownTimer != null) {
                    // Calling onFinish directly re-enables the button and restores its label so
                    // the user can ask again.
                    countDownTimer.onFinish();
                }
            }

            @Override
            public void customOnCompleted() {
            }
        });
    }

    private void submitPasswordChange() {
        // All four values are trimmed, so leading or trailing spaces in a password are not part of
        // what is checked or sent.
        String phonenumber = etPhonernumber.getText().toString().trim();
        String verify = etVerify.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String conPassword = etConfirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(phonenumber)) {
            ToastUtils.showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(verify)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast("请输入6-22位新密码");
            return;
        }
        // Both lengths must lie in 6 to 22 inclusive. An empty confirm field has length 0, so it
        // is caught here with this message.
        if (!(newPassword.length() >= 6 && newPassword.length() <= 22 && conPassword.length() >= 6 && conPassword.length() <= 22)) {
            ToastUtils.showToast("请输入6-22位密码");
            return;
        }
        if (TextUtils.isEmpty(conPassword)) {
            ToastUtils.showToast("请再次输入6-22位新密码");
            return;
        }
        // Exact, case-sensitive comparison of the two trimmed strings.
        if (!(newPassword.equals(conPassword))) {
            ToastUtils.showToast("新密码和确认密码不一致");
            return;
        }

        // Only the new password is encrypted; the phone and the SMS code go as plain fields, with
        // the code under randomCode.
        RequestBody requestBody = NetUtils.createRequestBody("phone", phonenumber, "empPassword", PasswordEncryptUtils.encrypt(newPassword), "randomCode", verify);
        ApiClient.createService(ApiService.class).updateGetBackPassword(requestBody).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new ResponseSubscriber<ResponseBean>() {
            @Override
            public void customonNext(ResponseBean responseBean) {
                ToastUtils.showToast("修改密码成功，请重新登录！");
                // Logging out on success makes the user sign in again with the new password. No
                // wait dialog is shown for this request.
                EmployeeApplication.getInstance().logOut();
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
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
