/*
 * Declares the MVP contract for resetting a forgotten password. The view supplies the phone,
 * verification code and two password entries, and exposes hooks for dialogs, the send-code
 * countdown and messages. The presenter runs its check methods on those inputs, and it drives the
 * model's requestVerifyCode and resetPassword Observables, which emit untyped maps.
 */
package com.dorrovio.employeemanager.module.sign.passwordreset;

import com.dorrovio.jiesoneframe.mvpframe.base.MvpModel;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpPresenter;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpView;

import rx.Observable;

import java.util.HashMap;

public interface ForgetPasswordContract {
    /**
     * Each getter returns raw input text, and the presenter's no-argument checks can read their
     * values only through these methods.
     */
    interface ForgetPasswordView extends MvpView {
        String getPhone();

        String getVerifyCode();

        String getNewPassword();

        String getConfirmPassword();

        void showProgressDialog();

        void disableSendCodeButton();

        void startCountDown();

        void showError(String message);

        void onResetSuccess();

        void dismissDialog();

        void showMessage2(String message);
    }

    /**
     * Model数据交互
     */
    interface ForgetPasswordModel extends MvpModel {
        // 验证码
        Observable<HashMap<Object, Object>> requestVerifyCode(String phone);

        // 修改密码
        Observable<HashMap<Object, Object>> resetPassword(String phone, String password, String verifyCode);
    }

    /**
     * Presenter数据处理
     */
    abstract class ForgetPasswordPresenter extends MvpPresenter<ForgetPasswordModel,ForgetPasswordView> {
        /**
         * The phone is passed in here, unlike the check methods below, which take no arguments.
         */
        public abstract void sendVerifyCode(String phone);

        public abstract boolean checkPhoneNumValidity();

        public abstract boolean checkVerifyCodeValidity();

        public abstract boolean checkPasswordValidity();

        /**
         * Takes no arguments, so it compares getNewPassword and getConfirmPassword read from the
         * view.
         */
        public abstract boolean confirmNewPassword();

        public abstract void confirmChangePassword();
    }
}
