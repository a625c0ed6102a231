/*
 * Presenter for resetting a forgotten password by phone. It validates the phone, new password,
 * confirmation and verification code read from the view, then asks the model to send a code or
 * reset the password. Each request is an Rx subscription added to mRxManager. A progress dialog is
 * shown before the request and dismissed in both the success and error callbacks. Server replies
 * are maps: their "msg" is toasted and their "status" decides success.
 */
package com.dorrovio.employeemanager.module.sign.presenter;

import android.text.TextUtils;

import com.dorrovio.employeemanager.module.sign.passwordreset.ForgetPasswordContract;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.Map;

public class ChangePasswordPresenterImpl extends ForgetPasswordContract.ForgetPasswordPresenter {

    @Override
    public void onStart() {


    }

    @Override
    public void sendVerifyCode(String phoneNum) {
        // Validation reads the phone from the view; if it fails, the method returns without
        // showing any message.
        if (checkPhoneNumValidity()) {
            // The button is disabled and the countdown starts before the request, so both happen
            // even if the request later fails.
            mView.disableSendCodeButton();
            mView.startCountDown();
            mView.showProgressDialog();
            mRxManager.add(mModel.requestVerifyCode(phoneNum).subscribe(response -> {
                mView.dismissDialog();
                ToastUtils.showToast((String) response.get("msg"));

                Object status = response.get("status");
                // Status is parsed through Double and truncated, so "1.0" gives 1 and counts as
                // success, while "0.0" gives 0 and does not.
                if(new Double(status.toString()).intValue() == 1){
                    Map<String, Object> result = (Map<String, Object>) response.get("result");

                }
            }, error -> {
                mView.dismissDialog();
                mView.showError(error.getMessage());
            }));
        }
    }

    @Override
    public void confirmChangePassword() {
        // The && chain short-circuits left to right, so the request is sent only when all four
        // checks pass; once one check fails, the later ones are skipped.
        if (checkPhoneNumValidity() && checkPasswordValidity() && checkVerifyCodeValidity() && confirmNewPassword()) {
            String phoneNum = mView.getPhone();
            String password = mView.getNewPassword();
            String verifyCode = mView.getVerifyCode();

            mView.showProgressDialog();
            mRxManager.add(mModel.resetPassword(phoneNum, password, verifyCode).subscribe(response -> {
                mView.dismissDialog();
                String msg = (String) response.get("msg");
                ToastUtils.showToast(msg);
                Object status = response.get("status");
                // A missing status counts as failure, and the toast above still shows whatever msg
                // came back.
                if (status != null && new Double(status.toString()).intValue() == 1) {
                    mView.onResetSuccess();
                }
            }, error -> {
                mView.dismissDialog();
                mView.showError(error.getMessage());
            }));
        }
    }

    @Override
    public boolean confirmNewPassword() {
        String newPwd = mView.getNewPassword();
        if (TextUtils.isEmpty(newPwd)) {
            return false;
        }
        String newPwdConfirm = mView.getConfirmPassword();
        // equals is called on the non-empty new password, so a null confirmation simply yields
        // false.
        if (newPwd.equals(newPwdConfirm)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean checkPhoneNumValidity() {
        String phoneNum = mView.getPhone();
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        // Accepts only 11-character strings whose first character is "1"; later characters are not
        // checked.
        if (!phoneNum.startsWith("1")) {
            return false;
        }
        return phoneNum.length() == 11;
    }

    @Override
    public boolean checkVerifyCodeValidity() {
        String verifyCode = mView.getVerifyCode();
        if (TextUtils.isEmpty(verifyCode)) {
            return false;
        }
        // The code must be exactly 6 characters, so a 5- or 7-character code is rejected.
        return verifyCode.length() == 6;
    }

    @Override
    public boolean checkPasswordValidity() {
        String password = mView.getNewPassword();
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // The password needs at least 6 characters; for example, "abc12" (5 characters) is
        // rejected.
        return password.length() >= 6;
    }


}
